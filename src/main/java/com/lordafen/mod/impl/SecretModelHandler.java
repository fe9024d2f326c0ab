/*
 * After models finish baking, replaces the baked model of each bamboo trap block state with a
 * SecretBlockModel that wraps the original. It edits the event's model map in place.
 */
package com.lordafen.mod.impl;

import com.lordafen.mod.init.BlockInit;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ModelEvent;

public class SecretModelHandler {

   public static void onModelBaked(ModelEvent.BakingCompleted event) {
      Map<ResourceLocation, BakedModel> registry = event.getModels();
      put(registry, SecretBlockModel::new, BlockInit.BAMBOO_TRAP.get());
   }

   // Replaces the baked model of every state of the given blocks with a wrapper built by the creator
   private static void put(Map<ResourceLocation, BakedModel> registry, Function<BakedModel, BakedModel> creator, Block... blocks) {
      for(Block block : blocks) {
         for(BlockState state : block.m_49965_().m_61056_()) {
            // The same key, computed from the state, both reads the current model and overwrites
            // it, so the wrapper receives the model it replaces. Running this a second time would
            // wrap an existing wrapper.
            registry.put(BlockModelShaper.m_110895_(state), creator.apply(registry.get(BlockModelShaper.m_110895_(state))));
         }
      }
   }


}
