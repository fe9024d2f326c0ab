/*
 * Implements a pressure-plate-like block that also moves any entity reported by m_7892_ or
 * m_141947_ to the centre of its top face. Entity contact and m_213897_ feed checkPressed. It
 * counts the entities in TOUCH_AABB, stores the result as the boolean POWERED, notifies
 * neighbours, emits a game event on each on/off change and, while powered, passes getPressedTime()
 * to m_186460_. Redstone output is read back from POWERED. setupAppearance, doSetBlock and setData
 * copy a chosen block state into the SecretData of a SecretTileEntity at the target position.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.impl.DummyIWorld;
import com.lordafen.mod.impl.SecretData;
import com.lordafen.mod.impl.SecretTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class BambooBaseTrapBlock extends Block {

    public BambooBaseTrapBlock(BlockBehaviour.Properties properties) {
        super(properties);
    
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return super.m_7417_(state, facing, neighborState, level, pos, neighborPos);
    }
	public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
		return true;
	}
    
    /**
     * All four properties are registered in m_7926_, but only FACING and POWERED are read or
     * written by this class.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
	public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;
    public static final IntegerProperty MOISTURE = BlockStateProperties.f_61423_;
    @Override
	public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
	    return true;
	}

	@Override
	public boolean isFertile(BlockState state, BlockGetter world, BlockPos pos) {
		return true;
	}
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Any TieredItem in the selected slot whose tier gives m_6604_() of at least 1 can
		// harvest; a tier value of 0, or a non-tiered item, cannot.
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
			return tieredItem.m_43314_().m_6604_() >= 1;
		}
		return false;
	}
	
	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int signal = this.getSignalForState(state);
		
		// Only a powered plate is re-checked here, with no entity; checkPressed then clears
		// POWERED if TOUCH_AABB holds no counted entity.
		if (signal > 0) {
			this.checkPressed(null, level, pos, state, signal);
		}
	}
    @Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		ItemStack itemstack = player.m_21120_(hand);
		if (!level.f_46443_) {
		}
		return InteractionResult.PASS;
	}
	
	private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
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
        builder.m_61104_(POWERED);
        builder.m_61104_(SNOWY);
		builder.m_61104_(MOISTURE);
        super.m_7926_(builder);
    }
	@Override
	public boolean m_7357_(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
		return true;
	}
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
		

		if (!level.f_46443_) {
			int signal = this.getSignalForState(state);

			// Only an unpowered plate checks for contact here; once it is powered, re-checks come
			// from m_213897_.
			if (signal == 0) {
				this.checkPressed(entity, level, pos, state, signal);
	
			}
			// The entity is moved to the horizontal centre one block up, so for pos (10, 64, -3)
			// that is (10.5, 65, -2.5). Players go through m_6021_, and other entities go through
			// m_146884_ with a Vec3.
			if (entity instanceof Player) {
                ((Player) entity).m_6021_(((pos).m_123341_() + 0.5), ((pos).m_123342_() + 1), ((pos).m_123343_() + 0.5));
            } else {
                entity.m_146884_(new Vec3(((pos).m_123341_() + 0.5), ((pos).m_123342_() + 1), ((pos).m_123343_() + 0.5)));
            }
		}
	}

	@Override
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
		super.m_141947_(level, pos, state, entity);
		if (!level.f_46443_) {
			int signal = this.getSignalForState(state);

			if (signal == 0) {
				this.checkPressed(entity, level, pos, state, signal);
		
			}
            // Same check and move as in m_7892_, run after the inherited behaviour in super.
            if (entity instanceof Player) {
                ((Player) entity).m_6021_(((pos).m_123341_() + 0.5), ((pos).m_123342_() + 1), ((pos).m_123343_() + 0.5));
            } else {
                entity.m_146884_(new Vec3(((pos).m_123341_() + 0.5), ((pos).m_123342_() + 1), ((pos).m_123343_() + 0.5)));
            }
		}
	}
    
 
    /**
     * Both signals here are either 0 or 15, so wasPowered and isPowered compare the stored POWERED
     * with the live entity check.
     */
    protected void checkPressed(@Nullable Entity entity, Level level, BlockPos pos, BlockState state, int oldSignal) {
		int newSignal = this.getSignalStrength(level, pos);
		boolean wasPowered = oldSignal > 0;
		boolean isPowered = newSignal > 0;

		// The state is written and neighbours are updated only on a real change, and
		// updateNeighbours notifies both pos and the block below it.
		if (oldSignal != newSignal) {
			BlockState newState = this.setSignalForState(state, newSignal);
			level.m_7731_(pos, newState, 2);
			this.updateNeighbours(level, pos);
			level.m_6550_(pos, state, newState);
		}

		// One game event is sent when the plate turns off and a different one when it turns on;
		// entity is null when the call comes from m_213897_.
		if (!isPowered && wasPowered) {
			level.m_142346_(entity, GameEvent.f_223703_, pos);
		} else if (isPowered && !wasPowered) {
			level.m_142346_(entity, GameEvent.f_223702_, pos);
		}

		// While anything stays on the plate, m_186460_ is called again with getPressedTime(),
		// which is 20.
		if (isPowered) {

			
            level.m_186460_(new BlockPos(pos), this, this.getPressedTime());
            
		}
	}
    /**
     * Fixed to EVERYTHING, so getSignalStrength queries all entities in the box rather than only
     * LivingEntity instances.
     */
    private final PressurePlateBlock.Sensitivity sensitivity = PressurePlateBlock.Sensitivity.EVERYTHING;

	protected int getSignalStrength(Level level, BlockPos pos) {
		AABB aabb = TOUCH_AABB.m_82338_(pos);
		List<? extends Entity> list;

		switch (this.sensitivity) {
		case EVERYTHING:
			list = level.m_45933_(null, aabb);
			break;
		case MOBS:
			list = level.m_45976_(LivingEntity.class, aabb);
			break;
		default:
			return 0;
		}

		// The first entity whose m_6090_() is false gives the full 15. An empty list, or one where
		// every entity returns true for m_6090_(), gives 0.
		if (!list.isEmpty()) {
			for (Entity entity : list) {
				if (!entity.m_6090_()) {
					return 15;
				}
			}
		}

		return 0;
	}
    /**
     * Inset by 0.125 on each horizontal side and reaching 0.25 above the block. At pos (10, 64,
     * -3) it spans x 10.125–10.875, y 64–65.25 and z -2.875 to -2.125.
     */
    protected static final AABB TOUCH_AABB = new AABB(0.125, 0.0D, 0.125, 0.875, 1.25D, 0.875);
	protected int getSignalForState(BlockState state) {
		return state.m_61143_(POWERED) ? 15 : 0;
	}

	/**
	 * Any positive signal becomes POWERED true, so 1 and 15 store the same state and both read
	 * back as 15.
	 */
	protected BlockState setSignalForState(BlockState state, int signal) {
		return state.m_61124_(POWERED, signal > 0);
	}
	protected void updateNeighbours(Level level, BlockPos pos) {
		level.m_46672_(pos, this);
		level.m_46672_(pos.m_7495_(), this);
	}
    protected int getPressedTime() {
		return 20;
	}

    
	public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
	}
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return this.getSignalForState(state);
	}

	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		// Unlike m_6378_, which reports the signal toward every direction, this one reports it
		// only for Direction.UP and 0 otherwise.
		return direction == Direction.UP ? this.getSignalForState(state) : 0;
	}

	public boolean m_7899_(BlockState state) {
		return true;
	}
	/**
	 * If the block entity at offFace is a SecretTileEntity, the state and block entity read there
	 * are swapped for the ones in its data, and a non-null incomingState overrides that state. The
	 * block is then set at offFace itself, which doSetBlock receives as both pos and placedOn.
	 */
	public void setupAppearance(BlockPos offFace, Level world, ItemStack itemstack, BlockState baseState, @Nullable BlockState incomingState) {
		BlockState placedOnStateRaw = world.m_8055_(offFace);
		BlockEntity placedOnTileEntity = world.m_7702_(offFace);
		if (placedOnTileEntity instanceof SecretTileEntity) {
			SecretData data = ((SecretTileEntity) placedOnTileEntity).getData();
			placedOnStateRaw = data.getBlockState();
			placedOnTileEntity = data.getTileEntityCache();
		}
		BlockState placedOnState = incomingState == null ? placedOnStateRaw : incomingState;
		doSetBlock(world, offFace, offFace, baseState, placedOnState, placedOnTileEntity);
	}

	protected boolean doSetBlock(Level world, BlockPos pos, BlockPos placedOn, BlockState state, BlockState placedOnState, BlockEntity placedOnTileEntity) {
		// Flags 3 | 8 make 11. The block is set first so that setData below can find the new block
		// entity at pos.
		world.m_7731_(pos, state, 3 | 8);
		// placedOnState is passed through Block.m_49931_ against a DummyIWorld wrapping world
		// before it is stored.
		placedOnState = Block.m_49931_(placedOnState, new DummyIWorld(world), pos);
		setData(world, pos, placedOnState, placedOnTileEntity);
		world.m_7726_().m_7827_().m_7174_(pos);
		return true;
	}

	
	protected void setData(Level world, BlockPos pos, BlockState placedOnState, BlockEntity placedOnTileEntity) {
		BlockEntity te = world.m_7702_(pos);
		// Nothing is stored when the block entity at pos is not a SecretTileEntity.
		if (te instanceof SecretTileEntity) {
			SecretData data = ((SecretTileEntity) te).getData();
			data.setBlockState(placedOnState);
		}
	}
	

}
