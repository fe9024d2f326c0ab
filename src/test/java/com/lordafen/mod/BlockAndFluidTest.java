/*
 * Exercises the mod's blocks and fluids inside in-memory levels. Every test calls Host.load before
 * reading any registry object. Levels come from levelWith or a fresh MinecraftServer, and play is
 * driven through Host.useBlock, Host.breakBlock and Host.pickBlock. dropsWhenBroken turns a break
 * into the list of dropped items, so harvest rules can be compared as plain lists. check ties each
 * fluid pair to its type, block and bucket, then reads the type's client extension. Each test
 * builds its own level, so no blocks or entities carry over between tests.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.blocks.TetStickyRiceCakeBlock;
import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.FluidInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.tools.CustomToolMaterial;

import com.mojang.math.Vector3f;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** The rice cakes, the cannabis crop, the simple blocks and fertilizer, the fluids. */
class BlockAndFluidTest {
    /**
     * BELOW and ABOVE are computed from POS once, when the class loads, so moving POS moves all
     * three positions together.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0), BELOW = POS.m_7495_(), ABOVE = POS.m_7918_(0, 1, 0);

    /** A fresh overworld with the block on the ground (bedrock) at POS. */
    private static ServerLevel levelWith(Block block) {
        // A new server per call means levels from separate calls share no blocks, entities, sounds
        // or particles.
        ServerLevel level = new MinecraftServer().m_129783_();
        // The ground goes in before the block, so a block whose survival depends on what is under
        // it (the cakes) finds its support already there when it is placed.
        level.m_46597_(BELOW, Blocks.f_50752_.m_49966_());
        level.m_46597_(POS, block.m_49966_());
        return level;
    }

    /**
     * Reads the cake's BITES property at POS, so call it only while a cake still stands there;
     * once the last bite removes the cake, POS holds air.
     */
    private static int bites(Level level) {
        return level.m_8055_(POS).m_61143_(TetStickyRiceCakeBlock.BITES);
    }

    @Test
    void stickyRiceCakes() {
        Host.load();
        for (RegistryObject<Block> cake : List.of(BlockInit.TET_STICKY_RICE_CAKE, BlockInit.STICKY_RICE_CAKE)) {
            ServerLevel level = levelWith(cake.get());
            ServerPlayer player = new ServerPlayer(level, "Steve");
            // A new player is not hungry, so using the cake passes and no bite is taken.
            assertEquals(InteractionResult.PASS, Host.useBlock(player, POS)); // full
            assertEquals(0, bites(level));
            // Hunger and saturation are zeroed before every bite so that each use counts as
            // hungry. Bites 1 to 12 leave the cake with that many bites taken, and bite 13 removes
            // it, so the two per-bite checks below skip bite 13.
            for (int bite = 1; bite <= 13; bite++) {
                player.m_36324_().foodLevel = 0;
                player.m_36324_().saturationLevel = 0;
                assertEquals(InteractionResult.SUCCESS, Host.useBlock(player, POS));
                assertEquals(12, player.m_36324_().foodLevel);
                assertEquals(12f, player.m_36324_().saturationLevel); // 12 × 12.5 × 2, capped at the food level
                // The value read from the state falls as bites rise: after bite 1 it is 12, and
                // after bite 12 it is 1.
                if (bite < 13) assertEquals(13 - bite, cake.get().m_6782_(level.m_8055_(POS), level, POS));
                if (bite < 13) assertEquals(bite, bites(level));
            }
            assertTrue(level.m_8055_(POS).isAir());
            // One matching stat entry is recorded per bite, so a whole cake gives 13.
            assertEquals(13, player.stats.stream().filter(Stats.f_12942_::equals).count());

            // Puts a whole cake back, then removes its ground to show that the cake goes with its
            // support.
            level.m_46597_(POS, cake.get().m_49966_());
            level.m_7471_(BELOW, false);
            assertTrue(level.m_8055_(POS).isAir());
        }
    }

    @Test
    void riceCakeHasNoLootTableSoBreakingItDropsNothing() {
        Host.load();
        // Both rice cakes share the same test block setup. This one confirms that breaking the
        // plain cake with the given stack yields no item entities.
        assertEquals(List.of(), dropsWhenBroken(BlockInit.STICKY_RICE_CAKE.get(), ItemStack.f_41583_));
    }

    @Test
    void cannabisCrop() {
        Host.load();
        CropBlock crop = (CropBlock) BlockInit.CANNABIS_CROP.get();
        ServerLevel level = new MinecraftServer().m_129783_();
        // The crop is planted on the fertilizer block, which a later test shows to be fertile
        // ground for it.
        level.m_46597_(BELOW, BlockInit.BAMBOO_FERTILIZER.get().m_49966_());
        level.m_46597_(POS, crop.m_49966_());
        // Expected shape top per age, in sixteenths of a block. For example, age 3 gives 12 / 16 =
        // 0.75, and ages 6 and 7 reach above one block (18 / 16 = 1.125, 20 / 16 = 1.25).
        int[] heights = {4, 8, 10, 12, 14, 16, 18, 20};
        for (int age = 0; age <= 7; age++) {
            BlockState state = crop.m_49966_().m_61124_(crop.m_7959_(), age);
            assertEquals(heights[age] / 16.0, crop.m_5940_(state, level, POS, null).m_83299_().get(0).f_82292_, 1e-9);
        }
        // ABOVE sits on the crop at POS, so a crop cannot stand on another crop.
        assertFalse(crop.m_49966_().m_60710_(level, ABOVE));
        // Picking the crop block gives the seed item.
        assertSame(ItemInit.CANNABIS_SEED.get(), Host.pickBlock(level, POS).m_41720_());
    }

    @Test
    void simpleBlocksAndFertilizer() {
        Host.load();
        ItemStack pickaxe = new ItemStack(ItemInit.OVERPOWERED_BAMBOO_PICKAXE.get());
        // Each block is checked twice: broken with the stack held here it drops nothing, while the
        // overpowered pickaxe drops exactly one of the block's own item.
        for (RegistryObject<Block> b : List.of(BlockInit.FAKE_GOLD_BLOCK, BlockInit.FAKE_DIAMOND_BLOCK, BlockInit.FAKE_NETHERITE_BLOCK, BlockInit.REINFORCED_STONE_IRON, BlockInit.REINFORCED_STONE_BEDROCK)) {
            assertEquals(List.of(), dropsWhenBroken(b.get(), ItemStack.f_41583_), b.getId().toString());
            assertEquals(List.of(b.get().m_5456_()), dropsWhenBroken(b.get(), pickaxe), b.getId().toString());
        }
        for (RegistryObject<Block> b : List.of(BlockInit.REINFORCED_STONE_IRON, BlockInit.REINFORCED_STONE_BEDROCK)) {
            ServerLevel level = levelWith(b.get());
            // Neither reinforced stone lets the player entity destroy it.
            assertFalse(b.get().canEntityDestroy(b.get().m_49966_(), level, POS, new ServerPlayer(level, "Steve")));
            // The explosion is centred at the top face of POS with power 4. onBlockExploded is
            // then called directly, and the block must still be there.
            Explosion explosion = level.m_46511_(null, 0.5, 65, 0.5, 4, Explosion.BlockInteraction.DESTROY);
            b.get().onBlockExploded(b.get().m_49966_(), level, POS, explosion);
            assertSame(b.get(), level.m_8055_(POS).m_60734_());
        }
        assertFactors(BlockInit.JUMP_BLOCK, 10, 1);
        assertFactors(BlockInit.SPEED_BLOCK, 1, 10);
        assertFactors(BlockInit.JUMP_SPEED_BLOCK, 10, 10);
        Block bedrockStone = BlockInit.REINFORCED_STONE_BEDROCK.get();
        // Only the bedrock variant emits light (12); the iron variant emits 0.
        assertEquals(12, bedrockStone.properties.lightEmission.applyAsInt(bedrockStone.m_49966_()));
        assertEquals(0, BlockInit.REINFORCED_STONE_IRON.get().properties.lightEmission.applyAsInt(BlockInit.REINFORCED_STONE_IRON.get().m_49966_()));

        Block fertilizer = BlockInit.BAMBOO_FERTILIZER.get();
        ServerLevel level = levelWith(fertilizer);
        assertTrue(fertilizer.isFertile(fertilizer.m_49966_(), level, POS));
        assertTrue(BlockInit.CANNABIS_CROP.get().m_49966_().m_60710_(level, ABOVE));
        // POS itself stands on the bedrock from levelWith, so the crop cannot survive there even
        // though the fertilizer block is at POS.
        assertFalse(BlockInit.CANNABIS_CROP.get().m_49966_().m_60710_(level, POS)); // on bedrock

        // Each pair is {destroy time, explosion resistance}. For example, the iron reinforced
        // stone takes 50 to break and resists explosions at 32767.
        Map<RegistryObject<Block>, float[]> strength = Map.of(BlockInit.FAKE_GOLD_BLOCK, new float[]{5, 100}, BlockInit.FAKE_DIAMOND_BLOCK, new float[]{5, 255},
                BlockInit.FAKE_NETHERITE_BLOCK, new float[]{7, 500}, BlockInit.REINFORCED_STONE_IRON, new float[]{50, 32767}, BlockInit.REINFORCED_STONE_BEDROCK, new float[]{32767, 32767},
                BlockInit.JUMP_BLOCK, new float[]{5, 5}, BlockInit.SPEED_BLOCK, new float[]{5, 5}, BlockInit.JUMP_SPEED_BLOCK, new float[]{5, 5}, BlockInit.BAMBOO_FERTILIZER, new float[]{16, 8});
        strength.forEach((b, hr) -> assertArrayEquals(hr, new float[]{b.get().properties.destroyTime, b.get().properties.explosionResistance}, b.getId().toString()));
    }

    /**
     * Compares the block's jump and speed factors, with the registry id as the failure message.
     */
    private static void assertFactors(RegistryObject<Block> block, float jump, float speed) {
        assertEquals(jump, block.get().properties.jumpFactor, block.getId().toString());
        assertEquals(speed, block.get().properties.speedFactor, block.getId().toString());
    }

    /** The items dropped when a player holding the stack breaks the block. */
    private static List<Item> dropsWhenBroken(Block block, ItemStack held) {
        // The block gets a level of its own, so the item entities gathered below come only from
        // this one break.
        ServerLevel level = levelWith(block);
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // A refused break fails the test here instead of showing up as an empty drop list.
        assertTrue(Host.breakBlock(player, POS));
        List<Item> drops = new ArrayList<>();
        level.entities.stream().filter(e -> e instanceof ItemEntity).forEach(e -> drops.add(((ItemEntity) e).stack.m_41720_()));
        return drops;
    }

    @Test
    void fluids() {
        Host.load();
        // The trailing array is density, light level, viscosity and temperature, in that order.
        // The two ints before it are the slope find distance and the level decrease per block.
        check(FluidInit.SUPER_FUEL, FluidInit.SUPER_FUEL_FLOWING, FluidInit.SUPER_FUEL_TYPE, BlockInit.SUPER_FUEL_BLOCK, ItemInit.SUPER_FUEL_BUCKET, 3, 4, new int[]{5, 8, 3, 2612});
        check(FluidInit.SUPERHOT_LIQUID, FluidInit.SUPERHOT_LIQUID_FLOWING, FluidInit.SUPERHOT_LIQUID_TYPE, BlockInit.SUPERHOT_LIQUID, ItemInit.SUPERHOT_LIQUID_BUCKET, 5, 1, new int[]{3, 3, 7, 250000});
        check(FluidInit.SUPERCOLD_LIQUID, FluidInit.SUPERCOLD_LIQUID_FLOWING, FluidInit.SUPERCOLD_LIQUID_TYPE, BlockInit.SUPERCOLD_LIQUID, ItemInit.SUPERCOLD_LIQUID_BUCKET, 5, 3, new int[]{3, 3, 7, 1});
    }

    private static void check(RegistryObject<? extends net.minecraft.world.level.material.FlowingFluid> source, RegistryObject<? extends net.minecraft.world.level.material.FlowingFluid> flowing,
            RegistryObject<FluidType> type, RegistryObject<LiquidBlock> block, RegistryObject<Item> bucket, int slope, int levelDecrease, int[] densityLightViscosityTemperature) {
        // Source and flowing must both point to the same type, source, flowing, block and bucket;
        // only the source reports itself as a source.
        for (var fluid : List.of(source.get(), flowing.get())) {
            ForgeFlowingFluid f = (ForgeFlowingFluid) fluid;
            assertEquals(fluid == source.get(), f.isSourceFluid());
            assertSame(type.get(), f.getFluidType());
            assertSame(source.get(), f.getSource());
            assertSame(flowing.get(), f.getFlowing());
            assertSame(block.get(), f.getBlock());
            assertSame(bucket.get(), f.getBucket());
            assertEquals(slope, f.getSlopeFindDistance());
            assertEquals(levelDecrease, f.getLevelDecreasePerBlock());
        }
        FluidType t = type.get();
        assertArrayEquals(densityLightViscosityTemperature, new int[]{t.getDensity(), t.getLightLevel(), t.getViscosity(), t.getTemperature()});
        assertSame(SoundEvents.f_12537_, t.getSound(SoundAction.get("drink")));
        List<IClientFluidTypeExtensions> client = new ArrayList<>();
        // initializeClient passes its extension to the consumer, and the test reads the first one
        // passed.
        t.initializeClient(client::add);
        IClientFluidTypeExtensions ext = client.get(0);
        assertEquals(new ResourceLocation("minecraft", "block/water_still"), ext.getStillTexture());
        assertEquals(new ResourceLocation("minecraft", "block/water_still"), ext.getFlowingTexture());
        assertEquals(new ResourceLocation("minecraft", "block/water_overlay"), ext.getOverlayTexture());
        // All three fluids share this tint and the textures above.
        assertEquals(684592076, ext.getTintColor());
        // The vectors are compared through their string forms. The expected fog colour is 224, 56
        // and 208 out of 255 per channel.
        assertEquals(new Vector3f(224f / 255f, 56f / 255f, 208f / 255f).toString(), ext.modifyFogColor(null, 0, null, 8, 0, new Vector3f(0, 0, 0)).toString());
        assertSame(source.get(), ((BucketItem) bucket.get()).getFluid());
        ServerLevel level = new MinecraftServer().m_129783_();
        level.m_46597_(POS, block.get().m_49966_());
        // Placing the liquid block at POS must yield the source fluid there, not the flowing one.
        assertSame(source.get(), level.m_6425_(POS).m_76152_());
    }

    // Rules the blocks and fluids rest on

    @Test
    void cakeOutlineStartsOnePixelFurtherEastPerBite() {
        Host.load();
        Block cake = BlockInit.TET_STICKY_RICE_CAKE.get();
        for (int bites = 0; bites <= 12; bites++) {
            // The level is passed as null, so the outline depends only on the state. Expected box:
            // x from (bites + 1) / 16 to 15 / 16, y from 0 to 0.5, z from 3 / 16 to 13 / 16. For
            // example, 12 bites gives x from 13 / 16, a slice two pixels wide.
            AABB box = cake.m_5940_(cake.m_49966_().m_61124_(TetStickyRiceCakeBlock.BITES, bites), null, POS, null).m_83299_().get(0);
            assertArrayEquals(new double[]{(bites + 1) / 16.0, 0, 3 / 16.0, 15 / 16.0, 0.5, 13 / 16.0},
                    new double[]{box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_}, 1e-9);
        }
    }

    @Test
    void cakeOnClientBitesOnceOrConsumesWithEmptyHand() {
        Host.load();
        Block cake = BlockInit.TET_STICKY_RICE_CAKE.get();
        // The same cake is run on a client level to check the result values of use without a
        // server.
        ClientLevel level = new ClientLevel(Level.f_46428_);
        level.m_46597_(BELOW, Blocks.f_50752_.m_49966_());
        level.m_46597_(POS, cake.m_49966_());
        Player player = new Player(level, "Alex") { };
        player.m_36324_().foodLevel = 0;
        // A hungry player bites once and gets SUCCESS.
        assertEquals(InteractionResult.SUCCESS, Host.useBlock(player, POS));
        assertEquals(1, bites(level));
        player.m_36324_().foodLevel = 20;
        // A full player with an empty hand gets CONSUME, and no bite is taken.
        assertEquals(InteractionResult.CONSUME, Host.useBlock(player, POS));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.CANNABIS_SEED.get()));
        // Holding an item makes the use pass, and the bite count stays at 1.
        assertEquals(InteractionResult.PASS, Host.useBlock(player, POS));
        assertEquals(1, bites(level));
    }

    @Test
    void cakeGoesOnlyWhenTheBlockBelowIsNotSolid() {
        Host.load();
        ServerLevel level = new MinecraftServer().m_129783_();
        // Writing straight into the map skips the placement checks, so the cake stands with
        // nothing under it until a neighbour change reaches it.
        level.blocks.put(POS, BlockInit.TET_STICKY_RICE_CAKE.get().m_49966_()); // unsupported, not yet updated
        // A change on the north side leaves the cake in place.
        level.m_46597_(POS.m_121945_(Direction.NORTH), Blocks.f_50752_.m_49966_());
        assertSame(BlockInit.TET_STICKY_RICE_CAKE.get(), level.m_8055_(POS).m_60734_());
        // Putting a block below that is present but not solid removes the cake.
        level.m_46597_(BELOW, Blocks.f_50092_.m_49966_()); // wheat: there, but not solid
        assertTrue(level.m_8055_(POS).isAir());
    }

    @Test
    void harvestNeedsAPickaxeOfTierLevelZeroOrMore() {
        Host.load();
        // Built on the CustomToolMaterial.BEDROCK_BREAKER tier. Like the bamboo knife, it is
        // expected to harvest nothing from either block.
        ItemStack belowZero = new ItemStack(new PickaxeItem(CustomToolMaterial.BEDROCK_BREAKER, 0, 0, new Item.Properties()));
        ItemStack knife = new ItemStack(ItemInit.BAMBOO_KNIFE.get());
        for (RegistryObject<Block> b : List.of(BlockInit.FAKE_GOLD_BLOCK, BlockInit.REINFORCED_STONE_IRON)) {
            assertEquals(List.of(), dropsWhenBroken(b.get(), belowZero));
            assertEquals(List.of(), dropsWhenBroken(b.get(), knife));
        }
    }
}
