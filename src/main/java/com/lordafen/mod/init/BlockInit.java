/*
 * Declares the blocks under the "examplemod" namespace through one DeferredRegister, and
 * registerBlock pairs most of them with a block item of the same name. Each block is built from a
 * supplier, so constructors and property chains run at registration time rather than when the
 * class loads. Blocks of one kind differ mostly in material and in the two strength values. The
 * three liquid blocks take their fluids lazily from FluidInit.
 */
package com.lordafen.mod.init;

import com.lordafen.mod.blocks.BambooAirMissileBlock;
import com.lordafen.mod.blocks.BambooAuthenticationBase;
import com.lordafen.mod.blocks.BambooBarrelBlock;
import com.lordafen.mod.blocks.BambooBaseTrapBlock;
import com.lordafen.mod.blocks.BambooFertlizer;
import com.lordafen.mod.blocks.BambooHyperItemStorage;
import com.lordafen.mod.blocks.BambooReactorBlock;
import com.lordafen.mod.blocks.BambooTrapBlock;
import com.lordafen.mod.blocks.CannabisBlock;
import com.lordafen.mod.blocks.FakeBlock;
import com.lordafen.mod.blocks.JumpSpeedBlock;
import com.lordafen.mod.blocks.ReinforcedStone;
import com.lordafen.mod.blocks.StickyRiceCakeBlock;
import com.lordafen.mod.blocks.TetStickyRiceCakeBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    /**
     * Matching block items go to ItemInit.ITEMS, so both registers must fire for a block and its
     * item to exist.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "examplemod");

    /**
     * Copies all properties of an existing vanilla block instead of building them from a material.
     */
    public static final RegistryObject<Block> CANNABIS_CROP = registerBlock("cannabis_crop", () -> new CannabisBlock(Properties.m_60926_(Blocks.f_50092_)), true);

    /**
     * The first strength value is the breaking time and the second is the explosion resistance.
     * The three fake blocks differ only in these numbers, for example 5.0 and 100.0 here against
     * 7.0 and 500.0 for netherite.
     */
    public static final RegistryObject<Block> FAKE_GOLD_BLOCK = registerBlock("fake_gold_block", () -> new FakeBlock(Properties.m_60939_(Material.f_76281_).m_60913_(5.0F, 100.0F)), true);
    public static final RegistryObject<Block> FAKE_DIAMOND_BLOCK = registerBlock("fake_diamond_block", () -> new FakeBlock(Properties.m_60939_(Material.f_76281_).m_60913_(5.0F, 255.0F)), true);
    public static final RegistryObject<Block> FAKE_NETHERITE_BLOCK = registerBlock("fake_netherite_block", () -> new FakeBlock(Properties.m_60939_(Material.f_76281_).m_60913_(7.0F, 500.0F)), true);

    /**
     * 32767.0F is the largest short value, used here as the explosion resistance and, in the
     * bedrock variant, as the breaking time too.
     */
    public static final RegistryObject<Block> REINFORCED_STONE_IRON = registerBlock("reinforced_stone_iron", () -> new ReinforcedStone(Properties.m_60939_(Material.f_76278_).m_60913_(50.0F, 32767.0F)), true);
    /**
     * The function passed here ignores its argument and returns 12 for every state.
     */
    public static final RegistryObject<Block> REINFORCED_STONE_BEDROCK = registerBlock("reinforced_stone_bedrock", () -> new ReinforcedStone(Properties.m_60939_(Material.f_76278_).m_60913_(32767.0F, 32767.0F).m_60953_((light) -> {
        return 12;
    })), true);

    /**
     * All three use JumpSpeedBlock with a single 5.0F strength. The jump block applies only
     * m_60967_, the speed block only m_60956_, and the combined block applies both, each with
     * 10.0F.
     */
    public static final RegistryObject<Block> JUMP_BLOCK = registerBlock("jump_block",() -> new JumpSpeedBlock(Properties.m_60939_(Material.f_76281_).m_60978_(5.0F).m_60967_(10.0F)), true);
    public static final RegistryObject<Block> SPEED_BLOCK = registerBlock("speed_block",() -> new JumpSpeedBlock(Properties.m_60939_(Material.f_76281_).m_60978_(5.0F).m_60956_(10.0F)), true);
    public static final RegistryObject<Block> JUMP_SPEED_BLOCK = registerBlock("jump_speed_block", () -> new JumpSpeedBlock(Properties.m_60939_(Material.f_76281_).m_60978_(5.0F).m_60956_(10.0F).m_60967_(10.0F)), true);

    /**
     * BlockEntityInit reads the reactor, air missile, barrel and hyper item storage objects back
     * to bind their block entity types.
     */
    public static final RegistryObject<Block> BAMBOO_REACTOR = registerBlock("bamboo_reactor", () -> new BambooReactorBlock(Properties.m_60939_(Material.f_76281_).m_60913_(12.0F, 12.0F)), true);
    public static final RegistryObject<Block> BAMBOO_AIR_MISSILE = registerBlock("bamboo_air_missile", () -> new BambooAirMissileBlock(Properties.m_60939_(Material.f_76281_).m_60913_(25.0F, 33.0F)), true);
    public static final RegistryObject<Block> BAMBOO_BARREL = registerBlock("bamboo_barrel", () -> new BambooBarrelBlock(Properties.m_60939_(Material.f_76281_).m_60913_(16.0F, 7.0F)), true);
    public static final RegistryObject<Block> BAMBOO_HYPER_ITEM_STORAGE = registerBlock("bamboo_hyper_item_storage", () -> new BambooHyperItemStorage(Properties.m_60939_(Material.f_76281_).m_60913_(32.0F, 64.0F)), true);
    public static final RegistryObject<Block> BAMBOO_FERTILIZER = registerBlock("bamboo_fertilizer", () -> new BambooFertlizer(Properties.m_60939_(Material.f_76281_).m_60913_(16.0F, 8.0F)), true);

    /**
     * The trap blocks and the authentication base all use a strength of 1.0. BAMBOO_TRAP is the
     * block bound to SecretTileEntity and the one whose models SecretModelHandler wraps.
     */
    public static final RegistryObject<Block> BAMBOO_TRAP_BASE = registerBlock("bamboo_trap_base", () -> new BambooBaseTrapBlock(Properties.m_60939_(Material.f_76315_).m_60913_(1.0F, 1.0F)), true);
    public static final RegistryObject<Block> BAMBOO_TRAP = registerBlock("bamboo_trap", () -> new BambooTrapBlock(Properties.m_60939_(Material.f_76315_).m_60913_(1.0F, 1.0F)), true);
    public static final RegistryObject<Block> BAMBOO_AUTHENTICATION_BASE = registerBlock("bamboo_authentication_base", () -> new BambooAuthenticationBase(Properties.m_60939_(Material.f_76278_).m_60913_(1.0F, 1.0F)), true);

    /**
     * The two cake blocks share one material and a strength of 1.0 for both values.
     */
    public static final RegistryObject<Block> STICKY_RICE_CAKE = registerBlock("sticky_rice_cake", () -> new StickyRiceCakeBlock(Properties.m_60939_(Material.f_76287_).m_60913_(1.0F, 1.0F)), true);
    public static final RegistryObject<Block> TET_STICKY_RICE_CAKE = registerBlock("tet_sticky_rice_cake", () -> new TetStickyRiceCakeBlock(Properties.m_60939_(Material.f_76287_).m_60913_(1.0F, 1.0F)), true);

    /**
     * The liquid blocks get no item (false). The supplier defers reading the fluid until the
     * LiquidBlock asks for it, so the fluid need not exist when the block is built. Reading it
     * throws at that point if the registered fluid is not a FlowingFluid.
     */
    public static final RegistryObject<LiquidBlock> SUPER_FUEL_BLOCK = registerBlock("super_fuel_block", () -> new LiquidBlock(() -> FluidInit.SUPER_FUEL.get(), Properties.m_60939_(Material.f_76305_).m_60910_().m_60913_(100.0F, 100.0F)), false);
    /**
     * Built the same way as SUPER_FUEL_BLOCK, each reading its own FluidInit entry only when the
     * fluid is requested.
     */
    public static final RegistryObject<LiquidBlock> SUPERHOT_LIQUID = registerBlock("superhot_liquid_block", () -> new LiquidBlock(() -> FluidInit.SUPERHOT_LIQUID.get(), Properties.m_60939_(Material.f_76305_).m_60910_().m_60913_(100.0F, 100.0F)), false);
    public static final RegistryObject<LiquidBlock> SUPERCOLD_LIQUID = registerBlock("supercold_liquid_block", () -> new LiquidBlock(() -> FluidInit.SUPERCOLD_LIQUID.get(), Properties.m_60939_(Material.f_76305_).m_60910_().m_60913_(100.0F, 100.0F)), false);

    /**
     * Registers the block and, when generateItem is true, a block item under the same name; the
     * RegistryObject is returned whether or not an item was made.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(final String name, final Supplier<T> block, boolean generateItem) {
        final RegistryObject<T> toReturn = BLOCKS.register(name, block);
        if (generateItem) {
            // Passing the RegistryObject selects the deferred overload, since a RegistryObject is
            // not a Block.
            registerBlockItem(name, toReturn);
        }
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(final String name, final RegistryObject<T> block) {
        // block.get() runs inside the item supplier, so the block must already be registered when
        // items are. This item gets default properties and no creative tab.
        return ItemInit.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(final String name, final T block) {
        // Takes an already built block instance and registers through ItemInit.registerItem,
        // placing the item in a creative tab.
        return ItemInit.registerItem(name, () -> new BlockItem(block, new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
    }

    private static RegistryObject<Item> block(final RegistryObject<Block> block) {
        // The item name is the path part of the block's registry id, so it matches the block's
        // name without the namespace.
        return ItemInit.ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
    }
}
