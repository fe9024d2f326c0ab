/*
 * Makes a block that always holds a BambooMultiTemperatureTileEntity from the type in
 * TileEntityInit and flips it between hot and cold: when field_72995_K is false, the interaction
 * method reads isHot, calls ColdBlock or HotBlock and messages the player.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.init.TileEntityInit;
import com.lordafen.mod.tileentities.BambooMultiTemperatureTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BambooMultiTemperatureBlock extends Block{
	
	public BambooMultiTemperatureBlock(AbstractBlock.Properties properties) 
	{
		super(properties);
	}
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) 
	{
		// get() only works once the TILE_ENTITIES register in TileEntityInit has run.
		return TileEntityInit.BAMBOO_MULTI_TEMPERATURE.get().func_200968_a();
	}
	@Override
	public boolean hasTileEntity(BlockState state)
	{
		// Returning true for every state makes Forge call createTileEntity for this block.
		return true;
	}
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) 
	{
		// Otherwise only the return value is produced.
		if(!worldIn.field_72995_K)
		{
			TileEntity tileEntity = worldIn.func_175625_s(pos);
			
			// Sneak-use toggles the block between hot and cold
			if(tileEntity instanceof BambooMultiTemperatureTileEntity && player.func_213453_ef()) 
			{
				// The message letter names the state just set, not the previous one.
				if(((BambooMultiTemperatureTileEntity) tileEntity).isHot)
				{
					((BambooMultiTemperatureTileEntity) tileEntity).ColdBlock();
	                player.func_146105_b(new StringTextComponent("C"), false);
				}
				else
				{
					((BambooMultiTemperatureTileEntity) tileEntity).HotBlock();
	                player.func_146105_b(new StringTextComponent("H"), false);
				}
			}
			
		}
		// Returned whether or not anything was toggled.
		return ActionResultType.func_233537_a_(worldIn.func_201670_d());
	}
}
