/*
 * Turns a use of the item on a block into a new board entity at the exact clicked point. Only the
 * server side spawns the board, and it takes one item from a player who is not in creative mode.
 */
package com.taltezo.hoverboard.item;

import com.taltezo.hoverboard.Hoverboard;
import com.taltezo.hoverboard.entity.HoverBoardEntity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class HoverBoardItem extends Item {
    public HoverBoardItem(Item.Properties properties) {
        super(properties);
    }

    // Places a board at the clicked point, in the color that a picked-up board's item carries.
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The client side skips spawning but still returns SUCCESS below.
        if (!level.isClientSide()) {
            ItemStack stack = context.getItemInHand();
            HoverBoardEntity board = new HoverBoardEntity(Hoverboard.HOVERBOARD_ENTITY.get(), level);
            board.setPos(context.getClickLocation().x, context.getClickLocation().y, context.getClickLocation().z);
            CustomData data = stack.get(DataComponents.CUSTOM_DATA);
            if (data != null) {
                // Without a BoardColor int in the custom data, setColor is not called and the
                // board keeps its default color.
                data.copyTag().getInt("BoardColor").ifPresent(board::setColor);
            }
            level.addFreshEntity(board);
            if (!context.getPlayer().isCreative()) {
                stack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
