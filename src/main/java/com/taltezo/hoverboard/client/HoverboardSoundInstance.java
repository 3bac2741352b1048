package com.taltezo.hoverboard.client;

import com.taltezo.hoverboard.Config;
import com.taltezo.hoverboard.Hoverboard;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Looping engine sound that follows the board and rises in pitch and volume with its speed.
 */
public class HoverboardSoundInstance extends AbstractTickableSoundInstance {
    private final com.taltezo.hoverboard.entity.HoverBoardEntity board;

    public HoverboardSoundInstance(com.taltezo.hoverboard.entity.HoverBoardEntity board) {
        super(Hoverboard.HOVERBOARD_SOUND.get(), SoundSource.PLAYERS, RandomSource.create());
        this.board = board;
        this.looping = true;
        this.delay = 0;
        this.volume = 0.44f;
        this.pitch = 0.53f; // Start pitch low
        this.x = (float) board.getX();
        this.y = (float) board.getY();
        this.z = (float) board.getZ();
    }

    @Override
    public void tick() {
        // Once stopped, this instance does not play again, so each ride needs a new instance.
        if (!this.board.isAlive() || !this.board.isVehicle()) {
            this.stop();
            return;
        }
        this.x = (float) board.getX();
        this.y = (float) board.getY();
        this.z = (float) board.getZ();

        // Squared movement per tick
        double speedSqr = board.getDeltaMovement().lengthSqr();

        // Clamp the speed factor to 1.0
        // Squared speed is used. At 0.5 blocks per tick the factor is 0.25, giving pitch 0.7725
        // and default volume 0.44 * 1.03125 = 0.45375. From 1 block per tick up, pitch stays at
        // 1.5.
        float speedFactor = (float) Math.min(speedSqr, 1.0f);

        // Base pitch 0.53, increasing by 0.97 as you speed up
        this.pitch = 0.53f + (0.97f * speedFactor);
        // Base configurable volume, increasing by 12.5% as you speed up
        float baseVolume = Config.SOUND_VOLUME.get().floatValue();
        this.volume = baseVolume * (1.0f + (0.125f * speedFactor));
    }
}
