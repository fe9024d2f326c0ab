/*
 * Defines a full-cube directional block backed by a BambooAirMissileBlockEntity. Placement,
 * rotation and mirroring all read or write the single FACING property. When f_46443_ is false,
 * using the block either opens a menu built on BambooAirMissileContainer or, when player.m_6047_()
 * is true, calls Fire on the block entity instead. When the block is replaced by a different
 * block, its entity's drops() runs first. A ticker forwards to BambooAirMissileBlockEntity.tick
 * for entities of the registered type.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.container.BambooAirMissileContainer;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.tileentities.BambooAirMissileBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class BambooAirMissileBlock extends BaseEntityBlock {
    /**
     * The only property this block registers in m_7926_, so its states differ by facing alone.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BambooAirMissileBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

     /**
      * Covers the whole block, from 0 to 16 on each axis in pixel units.
      */
     private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state and sets FACING from context.m_8125_() passed through
        // m_122424_.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * Only a PickaxeItem in the selected slot whose tier gives m_6604_() of 3 or more passes; a
     * tier value of 2, or any non-pickaxe item, returns false.
     */
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 3;
        }
        return false;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        if(!worldIn.f_46443_) {
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            // Both the menu and Fire need this block entity, so nothing happens if another kind
            // sits at pos.
            if(tileEntity instanceof BambooAirMissileBlockEntity) {
                if (!player.m_6047_()) {
                MenuProvider containerProvider = createContainerProvider(worldIn, pos);
                if (player instanceof ServerPlayer) {
                    // The block entity's position is sent with the screen request so the container
                    // can be built for the same pos on the receiving side.
                    NetworkHooks.openScreen((ServerPlayer) player, containerProvider, tileEntity.m_58899_());
                }
                else {
                    // Reached when f_46443_ is false but the player is not a ServerPlayer, which
                    // openScreen requires.
                    throw new IllegalStateException("Our Container provider is missing!");
                             
                }
            } else {
                BambooAirMissileBlockEntity airMissile = ((BambooAirMissileBlockEntity) tileEntity);
                airMissile.Fire(player);
            }
            }
        }
        // The same result is returned on every branch; it depends only on worldIn.m_5776_().
        return InteractionResult.m_19078_(worldIn.m_5776_());
       
    }

   
    /**
     * The returned provider captures worldIn and pos, so each menu it creates is tied to this
     * block's position.
     */
    private MenuProvider createContainerProvider(Level worldIn, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("screen.lordafen.bamboo_air_missile");
            }
            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                return new BambooAirMissileContainer(windowId, worldIn, pos, playerInventory, playerEntity);
            }
        };
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock otherwise reports an invisible render shape, so this is what makes the
        // block model draw.
        return RenderShape.MODEL;
    }


    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing block types rather than states means a FACING change alone keeps the contents.
        // Only a real replacement runs drops(), and it runs before super while the entity is still
        // at pos.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity tileEntity = world.m_7702_(pos);
            if (tileEntity instanceof BambooAirMissileBlockEntity) {
                ((BambooAirMissileBlockEntity)tileEntity).drops();
            }
        }
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BambooAirMissileBlockEntity(pos, state);
    }


    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ yields a ticker only when type matches the registered BAMBOO_AIR_MISSILE type,
        // hence the @Nullable.
        return m_152132_(type, BlockEntityInit.BAMBOO_AIR_MISSILE.get(), (lvl, pos, st, blockEntity) -> BambooAirMissileBlockEntity.tick(lvl, pos, st, blockEntity));
    }
}
