/*
 * Registers the mod's items in one Forge DeferredRegister under the namespace lordafen. Each
 * public static field calls registerItem with a name and a supplier. The supplier is stored, not
 * run, so no item object exists until Forge fires the item registration event for ITEMS, and only
 * then does a field's get() return a value. Nothing is registered at all until ITEMS is attached
 * to the mod event bus with its register method. A few suppliers read other registry objects with
 * get(): an earlier item in this class, and fluids from FluidInit. Those calls work only if that
 * entry already exists when the supplier runs.
 */
package com.lordafen.mod.init;

import com.lordafen.mod.food.BambooFoodItem;
import com.lordafen.mod.food.FoodBase;
import com.lordafen.mod.food.GoldenHolyCupFoodItem;
import com.lordafen.mod.item.AdvancedConfiguratorStick;
import com.lordafen.mod.item.BamCoal;
import com.lordafen.mod.item.BambooBombCoordinator;
import com.lordafen.mod.item.BambooDust;
import com.lordafen.mod.item.BambooKnife;
import com.lordafen.mod.item.BambooReactant;
import com.lordafen.mod.item.BambooRepairerHammer;
import com.lordafen.mod.item.BambooWaste;
import com.lordafen.mod.item.BambooTrident;
import com.lordafen.mod.item.BedrockHammer;
import com.lordafen.mod.item.CD_RItem;
import com.lordafen.mod.item.CannabisCigarette;
import com.lordafen.mod.item.ConfiguratorStick;
import com.lordafen.mod.item.DeathRecallOrb;
import com.lordafen.mod.item.DimensionalSlob;
import com.lordafen.mod.item.HDDItem;
import com.lordafen.mod.item.MinecraftHmm;
import com.lordafen.mod.item.MultiPurposeStick;
import com.lordafen.mod.item.NetheriteSSDItem;
import com.lordafen.mod.item.NormalItemBase;
import com.lordafen.mod.item.PoisonScythe;
import com.lordafen.mod.item.SSDItem;
import com.lordafen.mod.item.SickleAndHammer;
import com.lordafen.mod.item.SuperBamCoal;
import com.lordafen.mod.item.TNTStaffItem;
import com.lordafen.mod.item.TeleporterOrb;
import com.lordafen.mod.item.TotemOfBamboo;
import com.lordafen.mod.item.TotemOfItem;
import com.lordafen.mod.tools.AboutFoods;
import com.lordafen.mod.tools.BambooElytra;
import com.lordafen.mod.tools.BambooFlyHelmet;
import com.lordafen.mod.tools.BambooFlySupporter;
import com.lordafen.mod.tools.CustomArmor;
import com.lordafen.mod.tools.CustomArmorMaterial;
import com.lordafen.mod.tools.CustomToolMaterial;
import com.lordafen.mod.tools.SuperDryBambooBow;
import com.lordafen.mod.tools.SuperDryBambooCrossbow;
import com.lordafen.mod.tools.SuperDryFishingRodItem;

import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. The field initialisers run once, in source order, when the class is
 * first loaded. Each one adds a registration to ITEMS and keeps the returned handle so other code
 * can look the item up.
 */
public class ItemInit {
    /**
     * Must stay the first field. Static fields initialise top to bottom, so any registerItem call
     * placed above this line would see a null register and fail. Every name passed to it becomes
     * an id "lordafen:<name>".
     */
    public static final DeferredRegister<Item>ITEMS= DeferredRegister.create(ForgeRegistries.ITEMS, "lordafen");

    // 基础材料
    public static final RegistryObject<Item> DRY_BAMBOO = registerItem("dry_bamboo",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * The properties object is built here and handed to the BambooDust constructor. Anything this
     * item does beyond a plain Item belongs to that class, not to this entry.
     */
    public static final RegistryObject<Item> BAMBOO_DUST = registerItem("bamboo_dust",
            () -> new BambooDust(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * Same tab and properties as the plain materials around it. Only the class passed to the
     * supplier differs.
     */
    public static final RegistryObject<Item> BAMBOO_REACTANT = registerItem("bamboo_reactant",
            () -> new BambooReactant(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> BAMBOO_WASTE = registerItem("bamboo_waste",
            () -> new BambooWaste(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * A plain Item with no subclass, so it has no behaviour of its own. Its id is separate from
     * bamboo_bomb_coordinator on the next entry.
     */
    public static final RegistryObject<Item> BAMBOO_BOMB = registerItem("bamboo_bomb",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> BAMBOO_BOMB_COORDINATOR = registerItem("bamboo_bomb_coordinator",
            () -> new BambooBombCoordinator(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> BAMBOO_INGOT = registerItem("bamboo_ingot",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * The digit is part of the registry path. bamboo_ingot1 and bamboo_ingot are therefore
     * unrelated ids, and each numbered ingot needs its own model, texture and name entries under
     * its exact name.
     */
    public static final RegistryObject<Item> BAMBOO_INGOT1 = registerItem("bamboo_ingot1",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> BAMBOO_INGOT2 = registerItem("bamboo_ingot2",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> BAMBOO_INGOT3 = registerItem("bamboo_ingot3",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> BAMBOO_INGOT4 = registerItem("bamboo_ingot4",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * From here down to BAMBOO_INGOT_OVERPOWERED the properties also call m_41486_. bamboo_ingot
     * through bamboo_ingot4 do not. Apart from the name, that call is the only difference between
     * the two runs of ingots.
     */
    public static final RegistryObject<Item> BAMBOO_INGOT5 = registerItem("bamboo_ingot5",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_()));
    public static final RegistryObject<Item> BAMBOO_INGOT6 = registerItem("bamboo_ingot6",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_()));
    public static final RegistryObject<Item> BAMBOO_INGOT7 = registerItem("bamboo_ingot7",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_()));
    public static final RegistryObject<Item> BAMBOO_INGOT8 = registerItem("bamboo_ingot8",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_()));
    public static final RegistryObject<Item> BAMBOO_INGOT9 = registerItem("bamboo_ingot9",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_()));
    /**
     * COMPATIBILITY_MATTER_BOOK, just below, calls get() on this object inside its own supplier
     * and passes the result to m_41495_. DeferredRegister creates entries in the order register
     * was called, so this entry exists by the time the book's supplier runs. If this line moved
     * below the book, get() would run before this item existed and the book's registration would
     * fail.
     */
    public static final RegistryObject<Item> BAMBOO_INGOT_OVERPOWERED = registerItem("bamboo_ingot_overpowered",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_()));

    // 兼容物质书
    public static final RegistryObject<Item> COMPATIBILITY_MATTER_BOOK = registerItem("compatibility_matter_book",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41486_().m_41495_(BAMBOO_INGOT_OVERPOWERED.get())));

    // 食物
    public static final RegistryObject<Item> BAMBOO_RICE = registerItem("bamboo_rice",
            () -> new BambooFoodItem(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41497_(Rarity.EPIC).m_41489_(AboutFoods.BAMBOO_RICE)));
    /**
     * Leaf and seed go in the f_40753_ tab with the materials, not the f_40755_ tab the rest of
     * this group uses. They carry no food properties from AboutFoods.
     */
    public static final RegistryObject<Item> CANNABIS_LEAVE = registerItem("cannabis_leave",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> CANNABIS_SEED = registerItem("cannabis_seed",
            () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * The food values come from AboutFoods.CANNABIS_CIGARETTE through m_41489_ and reach the
     * CannabisCigarette constructor inside the properties object, not as a separate argument.
     */
    public static final RegistryObject<Item>CANNABIS_CIGARETTE = registerItem("cannabis_cigarette",
            () -> new CannabisCigarette(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41497_(Rarity.EPIC).m_41489_(AboutFoods.CANNABIS_CIGARETTE)));
    /**
     * The field name and the id differ. The id is lordafen:super_rich_nutrition_bar, without the
     * word caloried. Resource files and recipes must use the id; Java code refers to the field.
     */
    public static final RegistryObject<Item> SUPER_RICH_CALORIED_NUTRITION_BAR = registerItem("super_rich_nutrition_bar",
            () -> new FoodBase(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41497_(Rarity.EPIC).m_41489_(AboutFoods.SUPER_NUTRITION_BAR)));
    /**
     * Built with FoodBase and Rarity.UNCOMMON. It is the only entry in this food group not marked
     * EPIC.
     */
    public static final RegistryObject<Item> COMPRESSED_BAMBOO_SAPLING = registerItem("compressed_bamboo_sapling",
            () -> new FoodBase(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41497_(Rarity.UNCOMMON).m_41489_(AboutFoods.COMPRESSED_BAMBOO_SAPLING)));
    /**
     * Uses its own GoldenHolyCupFoodItem class with AboutFoods.GOLDEN_HOLY_CUP. The tab and rarity
     * match the other EPIC foods.
     */
    public static final RegistryObject<Item> GOLDEN_HOLY_CUP = registerItem("golden_holy_cup",
            () -> new GoldenHolyCupFoodItem(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41497_(Rarity.EPIC).m_41489_(AboutFoods.GOLDEN_HOLY_CUP)));

    // 传送器
    public static final RegistryObject<Item> OVERWORLD_TELEPORTER = registerItem("overworld_teleporter",
            () -> new DimensionalSlob(new Item.Properties().m_41491_(CreativeModeTab.f_40756_), Level.f_46428_));
    /**
     * The three teleporters share the DimensionalSlob class. They differ only in the Level
     * constant passed as the second constructor argument, so their behaviour differs only through
     * that constant.
     */
    public static final RegistryObject<Item> NETHER_TELEPORTER = registerItem("nether_teleporter",
            () -> new DimensionalSlob(new Item.Properties().m_41491_(CreativeModeTab.f_40756_), Level.f_46429_));
    public static final RegistryObject<Item> END_TELEPORTER = registerItem("end_teleporter",
            () -> new DimensionalSlob(new Item.Properties().m_41491_(CreativeModeTab.f_40756_), Level.f_46430_));
    /**
     * Sits with the teleporters in the f_40756_ tab and, unlike them, adds m_41486_ to its
     * properties.
     */
    public static final RegistryObject<Item> CD_R = registerItem("cd_r",
            () -> new CD_RItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));

    // 存储器物品组
    public static final RegistryObject<Item> HDD = registerItem("hdd",
            () -> new HDDItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_().m_41503_(100)));
    /**
     * The storage items differ in their properties chain. HDD passes 100 to m_41503_ and SSD
     * passes 255. NETHERITE_SSD calls no m_41503_ and passes 1 to m_41487_ instead. All three add
     * m_41486_.
     */
    public static final RegistryObject<Item> SSD = registerItem("ssd",
            () -> new SSDItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_().m_41503_(255)));
    /**
     * Takes a separate NetheriteSSDItem class rather than reusing SSDItem with different
     * properties.
     */
    public static final RegistryObject<Item> NETHERITE_SSD = registerItem("netherite_ssd",
            () -> new NetheriteSSDItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_().m_41487_(1)));

    // 保险图腾
    public static final RegistryObject<Item> EMERGENCY_BACKUP = registerItem("emergency_backup",
            () -> new TotemOfItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));

    // 流体桶
    public static final RegistryObject<Item> SUPER_FUEL_BUCKET = registerItem("super_fuel_bucket",
            () -> new BucketItem(FluidInit.SUPER_FUEL.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * As with SUPER_FUEL_BUCKET above, the fluid is fetched with get() inside the supplier, so
     * FluidInit is read only when Forge builds this item, not when this class loads. The matching
     * FluidInit entry must already exist at that moment, or get() fails and this item is not
     * created.
     */
    public static final RegistryObject<Item> SUPERHOT_LIQUID_BUCKET = registerItem("superhot_liquid_bucket",
            () -> new BucketItem(FluidInit.SUPERHOT_LIQUID.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * Same pattern as the two buckets above. The fluid handle is the only argument that changes.
     */
    public static final RegistryObject<Item> SUPERCOLD_LIQUID_BUCKET = registerItem("supercold_liquid_bucket",
            () -> new BucketItem(FluidInit.SUPERCOLD_LIQUID.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    // 武器物品组
    public static final RegistryObject<Item> BAMBOO_KNIFE = registerItem("bamboo_knife",
            () -> new BambooKnife(CustomToolMaterial.BAMBOO, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /**
     * A vanilla SwordItem with 0 and 0.0f for the extra damage and speed arguments. It adds
     * nothing on top of what CustomToolMaterial.APPLE supplies. BAMBOO_KNIFE passes the same zeros
     * to its own class.
     */
    public static final RegistryObject<Item> APPLE_KNIFE = registerItem("apple_knife",
            () -> new SwordItem(CustomToolMaterial.APPLE, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /**
     * PoisonScythe gets its own material, POISON_SCYTHE, rather than sharing BAMBOO or
     * OVERPOWERED, and adds m_41486_.
     */
    public static final RegistryObject<Item> POISON_SCYTHE = registerItem("poison_scythe",
            () -> new PoisonScythe(CustomToolMaterial.POISON_SCYTHE, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    /**
     * Short.MAX_VALUE, which is 32767, is the first constructor argument here. The same value goes
     * to the crossbow, the fishing rod and the trident. Its meaning is defined by each of those
     * classes.
     */
    public static final RegistryObject<Item> SUPER_DRY_BAMBOO_BOW = registerItem("super_dry_bamboo_bow",
            () -> new SuperDryBambooBow(Short.MAX_VALUE, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    public static final RegistryObject<Item> SUPER_DRY_BAMBOO_CROSSBOW = registerItem("super_dry_bamboo_crossbow",
            () -> new SuperDryBambooCrossbow(Short.MAX_VALUE, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    /**
     * Registered in the weapons tab f_40757_, next to the bow and crossbow, not with the tools.
     */
    public static final RegistryObject<Item> SUPER_DRY_FISHING_ROD = registerItem("super_dry_fishing_rod",
            () -> new SuperDryFishingRodItem(Short.MAX_VALUE, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));

    // 工具物品组
    public static final RegistryObject<Item> BEDROCK_BREAKING_NETHERITE_HAMMER = registerItem("bedrock_breaking_netherite_hammer",
            () -> new BedrockHammer(CustomToolMaterial.OVERPOWERED, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));
    /**
     * SICKLE and HAMMER build the same class with identical properties. They are two registry
     * entries, and the id is the only thing that tells them apart.
     */
    public static final RegistryObject<Item> SICKLE = registerItem("sickle",
            () -> new SickleAndHammer(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    public static final RegistryObject<Item> HAMMER = registerItem("hammer",
            () -> new SickleAndHammer(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * Shares the Short.MAX_VALUE first argument with the bow, crossbow and rod, but sits in the
     * tools tab f_40756_ and has no m_41486_.
     */
    public static final RegistryObject<Item> BAMBOO_TRIDENT = registerItem("bamboo_trident",
            () -> new BambooTrident(Short.MAX_VALUE, new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * Takes a material but no damage or speed arguments, unlike the knife and scythe that also use
     * CustomToolMaterial.
     */
    public static final RegistryObject<Item> BAMBOO_REPAIR_HAMMER = registerItem("bamboo_repair_hammer",
            () -> new BambooRepairerHammer(CustomToolMaterial.BAMBOO, new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * The name is only the path, so this id is "lordafen:minecraft" and does not clash with
     * the vanilla namespace.
     */
    public static final RegistryObject<Item> MINECRAFT = registerItem("minecraft",
            () -> new MinecraftHmm(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * BAMCOAL and SUPERBAMCOAL use separate classes, so any difference between them lives in those
     * classes, not in these identical properties.
     */
    public static final RegistryObject<Item> BAMCOAL = registerItem("bamcoal",
            () -> new BamCoal(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    public static final RegistryObject<Item> SUPERBAMCOAL = registerItem("superbamcoal",
            () -> new SuperBamCoal(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * 1024 is the first constructor argument. What it limits or counts is defined inside
     * MultiPurposeStick.
     */
    public static final RegistryObject<Item> MULTIPURPOSE_STICK = registerItem("multipurpose_stick",
            () -> new MultiPurposeStick(1024, new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * The only entry built on NormalItemBase. Everything else here uses Item, a vanilla item class
     * or a dedicated subclass.
     */
    public static final RegistryObject<Item> RUBBERBAND = registerItem("rubberband",
            () -> new NormalItemBase(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    public static final RegistryObject<Item> TELEPORTER_ORB = registerItem("teleporter_orb",
            () -> new TeleporterOrb(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    public static final RegistryObject<Item> DEATH_RECALL_ORB = registerItem("death_recall_orb",
            () -> new DeathRecallOrb(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * TotemOfBamboo is a separate class from TotemOfItem, which backs emergency_backup further up.
     */
    public static final RegistryObject<Item> TOTEM_OF_BAMBOO = registerItem("totem_of_bamboo",
            () -> new TotemOfBamboo(new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    /**
     * Both configurator sticks pass the same 12 as their first argument. They differ only in the
     * class constructed.
     */
    public static final RegistryObject<Item> BAMBOO_CONFIGURATOR_STICK = registerItem("bamboo_configurator_stick",
            () -> new ConfiguratorStick(12, new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));
    public static final RegistryObject<Item> BAMBOO_ADVANCED_CONFIGURATOR_STICK = registerItem("bamboo_advanced_configurator_stick",
            () -> new AdvancedConfiguratorStick(12,new Item.Properties().m_41491_(CreativeModeTab.f_40756_)));

    // 过度强化竹物品组
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_SWORD = registerItem("overpowered_bamboo_sword",
            () -> new SwordItem(CustomToolMaterial.OVERPOWERED, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    /**
     * AxeItem and ShovelItem take a float damage argument, hence 0.0f here. The sword, pickaxe and
     * hoe take an int 0. All five add no damage or speed beyond OVERPOWERED. The sword above is in
     * the weapons tab f_40757_; these four are in the tools tab f_40756_.
     */
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_AXE = registerItem("overpowered_bamboo_axe",
            () -> new AxeItem(CustomToolMaterial.OVERPOWERED, 0.0f, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_PICKAXE = registerItem("overpowered_bamboo_pickaxe",
            () -> new PickaxeItem(CustomToolMaterial.OVERPOWERED, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));
    /**
     * The id says spade, but the class is the vanilla ShovelItem, so it behaves as a shovel of the
     * OVERPOWERED material.
     */
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_SPADE = registerItem("overpowered_bamboo_spade",
            () -> new ShovelItem(CustomToolMaterial.OVERPOWERED, 0.0f, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_HOE = registerItem("overpowered_bamboo_hoe",
            () -> new HoeItem(CustomToolMaterial.OVERPOWERED, 0, 0.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));

    // 凋灵物品组
    public static final RegistryObject<Item> WITHER_STAFF = registerItem("wither_staff",
            () -> new TNTStaffItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41486_()));

    // 盔甲物品组
    public static final RegistryObject<Item>OVERPOWERED_BAMBOO_HAT= registerItem("overpowered_bamboo_hat",
            () -> new ArmorItem(CustomArmorMaterial.OVERPOWERED, EquipmentSlot.HEAD,new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    /**
     * The four OVERPOWERED pieces use vanilla ArmorItem, one per EquipmentSlot. Their stats come
     * only from the material and the slot.
     */
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_SHIRT = registerItem("overpowered_bamboo_shirt",
            () -> new ArmorItem(CustomArmorMaterial.OVERPOWERED, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_PANTS = registerItem("overpowered_bamboo_pants",
            () -> new ArmorItem(CustomArmorMaterial.OVERPOWERED, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    public static final RegistryObject<Item> OVERPOWERED_BAMBOO_BOOTS = registerItem("overpowered_bamboo_boots",
            () -> new ArmorItem(CustomArmorMaterial.OVERPOWERED, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    /**
     * This entry and the next three share CustomArmor and material OP, one piece per slot: FEET,
     * LEGS, CHEST and HEAD. The material is OP here, not OVERPOWERED.
     */
    public static final RegistryObject<Item>HOVER_BOOTS=registerItem("hover_boots",
            () ->new CustomArmor(CustomArmorMaterial.OP,EquipmentSlot.FEET,new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    public static final RegistryObject<Item> EXPERIENCE_LEGGINGS = registerItem("experience_leggings",
            () -> new CustomArmor(CustomArmorMaterial.OP,EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    public static final RegistryObject<Item> INVULNERABLE_CHESTPLATE = registerItem("invulnerable_chestplate",
            () -> new CustomArmor(CustomArmorMaterial.OP,EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    /**
     * The last of the four OP pieces. The id is the only thing that sets it apart from the other
     * CustomArmor entries.
     */
    public static final RegistryObject<Item> X_RAY_HELMET = registerItem("x_ray_helmet",
            () -> new CustomArmor(CustomArmorMaterial.OP,EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));

    // 竹化多功能外骨骼
    public static final RegistryObject<Item> BAMBOO_ELYTRA=registerItem("bamboo_elytra",
            () -> new BambooElytra(CustomArmorMaterial.UTILITIES, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
        /**
         * Shares the UTILITIES material with BAMBOO_ELYTRA and BAMBOO_FLY_SUPPORTER, but each of
         * the three has its own class. Both of the other two pass EquipmentSlot.CHEST.
         */
        public static final RegistryObject<Item> BAMBOO_FLY_HELMET=registerItem("bamboo_fly_helmet",
            () -> new BambooFlyHelmet(CustomArmorMaterial.UTILITIES, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));
    public static final RegistryObject<Item> BAMBOO_FLY_SUPPORTER=registerItem("bamboo_fly_supporter",
            () -> new BambooFlySupporter(CustomArmorMaterial.UTILITIES, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_()));

    //TET装备
    public static final RegistryObject<Item> TET_HAT = registerItem("tet_clothes_hat",
            () -> new ArmorItem(CustomArmorMaterial.TET, EquipmentSlot.HEAD,new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /**
     * The TET pieces are the only armor entries without m_41486_. Every other armor entry in this
     * class adds it.
     */
    public static final RegistryObject<Item> TET_SHIRT = registerItem("tet_clothes_shirt",
            () -> new ArmorItem(CustomArmorMaterial.TET, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    public static final RegistryObject<Item> TET_PANTS = registerItem("tet_clothes_pants",
            () -> new ArmorItem(CustomArmorMaterial.TET, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /**
     * The id carries the tet_clothes_ prefix while the field is TET_BOOTS. Resources must follow
     * the id.
     */
    public static final RegistryObject<Item> TET_BOOTS = registerItem("tet_clothes_boots",
            () -> new ArmorItem(CustomArmorMaterial.TET, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Returns the handle from ITEMS.register. The supplier is only stored, so calling get() on the
     * result before the item registration event fails. T is inferred from the field, and every
     * field here declares RegistryObject<Item>. The name becomes the path of the id, so it must be
     * a valid lowercase resource path. Registering the same name twice on one DeferredRegister
     * throws, so each name passed here must be unique.
     */
    public static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
        return ITEMS.register(name, item);
    }
}
