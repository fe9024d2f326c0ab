/*
 * Multi-mode tool item whose action is chosen by an integer StateMode kept in the stack's tag.
 * Using it on a block runs modes 0 to 7: box clearing or filling, two-corner copy and paste, and
 * spawning. Using it in the air runs modes 8 to 16: teleporting nearby or named targets, playing a
 * sound, and locking. Hitting an entity records that entity's name for the named modes. A use in
 * the air while m_6047_ holds cycles StateMode through ChangeSetting. Multi-click actions keep
 * their progress counters and corner coordinates in the same tag, and each step writes the tag
 * back to the stack.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.init.SoundInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MultiPurposeStick extends BaseSettingItem {

	/**
	 * Registers the four per-stack settings this item reads, with their value types, in the
	 * inherited settingKeys map. The durability is applied to the properties before they reach the
	 * base constructor.
	 */
	public MultiPurposeStick(int durability, Item.Properties properties) {
		super(properties.m_41499_(durability));
		settingKeys.put(DEEP_SETTING_FAST_PASTE, DataType.BOOLEAN);
		settingKeys.put(DEEP_SETTING_SHIFT_TO_COPY, DataType.BOOLEAN);
		settingKeys.put(DEEP_SETTING_SPAWN_AMOUNT, DataType.INT);
		settingKeys.put(DEEP_SETTING_TELEPORT_RADIUS, DataType.INT);
	}
	
	/**
	 * Chooses how FillBlock treats each block of the box. The CLEAR modes set each block to the
	 * default state of Blocks.f_50016_. The FILLER modes copy the block at the first corner. The
	 * NO_DROP and SILK_TOUCH modes skip the m_46961_ call.
	 */
	public enum FillMode
	{
		CLEAR,
		CLEAR_NO_DROP,
		CLEAR_SILK_TOUCH,
		FILLER_CHOOSE_BLOCK,
		FILLER_CHOOSE_BLOCK_NO_DROP
	}
	
	/**
	 * Chooses which targets Teleport moves to the user. The SPECIFIC and SPECIES modes match a
	 * stored name by substring.
	 */
	public enum TeleportMode
	{
		PLAYER,
		ITEM,
		ENTITY,
		SPECIFIC_PLAYER,
		SPECIFIC_ENTITY,
		SPECIES_ENTITY
	}
	
	/**
	 * Keys of the per-stack settings read through getSettingFromItemStack; they must match the
	 * keys registered in the constructor.
	 */
	static final String DEEP_SETTING_FAST_PASTE = "fastPaste";
	static final String DEEP_SETTING_SHIFT_TO_COPY = "shiftToCopy";
	static final String DEEP_SETTING_SPAWN_AMOUNT = "spawnerModeAmount";
	static final String DEEP_SETTING_TELEPORT_RADIUS = "teleportRadius";
	
	/**
	 * Handles use on a block. When f_46443_ is false, it first rejects any user whose UUID differs
	 * from a stored OwnerUUID, showing the stored SecurityMessage. It then runs the action for
	 * StateMode 0 to 7. Any other mode does nothing here but still returns the success result.
	 * When f_46443_ is true, it returns FAIL without touching the tag.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		Player player = context.m_43723_();
		ItemStack itemstack = player.m_21120_(context.m_43724_());

		if (!world.f_46443_)
		{
			CompoundTag nbt = itemstack.m_41783_();
			// The lock only applies while OwnerUUID is present, so an unlocked stick accepts every
			// user.
			if (nbt.m_128441_("OwnerUUID") && !player.m_20149_().equals(nbt.m_128461_("OwnerUUID"))) {
				player.m_5661_(Component.m_237113_(nbt.m_128461_("SecurityMessage")), true);
				return InteractionResult.FAIL;
			}
			int stateMode = nbt.m_128451_("StateMode");
			// clearer
			if (stateMode == 0)
				FillBlock(context, player, world, FillMode.CLEAR, itemstack);
			// clearer no drop
			if (stateMode == 1)
				FillBlock(context, player, world, FillMode.CLEAR_NO_DROP, itemstack);
			// clearer silk touch
			if (stateMode == 2)
				FillBlock(context, player, world, FillMode.CLEAR_SILK_TOUCH, itemstack);
			// 3d builder
			if (stateMode == 3)
				FillBlock(context, player, world, FillMode.FILLER_CHOOSE_BLOCK, itemstack);
			// 3d builder no drop
			if (stateMode == 4)
				FillBlock(context, player, world, FillMode.FILLER_CHOOSE_BLOCK_NO_DROP, itemstack);
			// copy and paste
			if (stateMode == 5) {
				// The setting swaps which action the m_6047_ state triggers. With shiftToCopy
				// false, a use while m_6047_ is true pastes and any other use copies. With it
				// true, the two are reversed.
				if (player.m_6047_())
				{
					if (getSettingFromItemStack(itemstack).m_128471_(DEEP_SETTING_SHIFT_TO_COPY))
						CopyBlocks(itemstack, nbt, context, player);
					else
						PasteBlocks(itemstack, nbt, context, player, world);
				}
				else
				{
					if (getSettingFromItemStack(itemstack).m_128471_(DEEP_SETTING_SHIFT_TO_COPY))
						PasteBlocks(itemstack, nbt, context, player, world);
					else
						CopyBlocks(itemstack, nbt, context, player);
				}
			}
			// spawner (lightning)
			if (stateMode == 6)
			{
				// Spawns at the clicked block position, with the count taken from
				// spawnerModeAmount.
				Summon(world, EntityType.f_20465_, context.m_8083_(), getSettingFromItemStack(itemstack));
			}
			// spawner (entity)
			if (stateMode == 7)
			{
				// The id comes from EntityModIdToTeleport, which only the hit handler stores, so
				// an entity of the wanted type must be hit first.
				ResourceLocation mobRL = new ResourceLocation(nbt.m_128461_("EntityModIdToTeleport"));
				EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(mobRL);
				Summon(world, entityType, context.m_8083_(), getSettingFromItemStack(itemstack));
			}
			return InteractionResult.m_19078_(world.f_46443_);
		}

		return InteractionResult.FAIL;
	}

	
	/**
	 * Handles use in the air, after the same owner check as block use. A use while m_6047_ is true
	 * only cycles the mode. Otherwise a matching off-hand book updates the stored names and
	 * returns. Otherwise StateMode 8 to 16 picks the action, and modes 0 to 7 and 14 do nothing
	 * here.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		if (!world.f_46443_) {
			CompoundTag nbt = itemstack.m_41783_();
			if (nbt.m_128441_("OwnerUUID") && !player.m_20149_().equals(nbt.m_128461_("OwnerUUID"))) {
				player.m_5661_(Component.m_237113_(nbt.m_128461_("SecurityMessage")), true);
				return InteractionResultHolder.m_19098_(itemstack);
			}
			if (player.m_6047_()) {
				ChangeSetting(player, itemstack);
				return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
			}
				
			// a written book in the off hand stores the tagged text of its first page
			if (player.m_21120_(InteractionHand.OFF_HAND).m_41656_(new ItemStack(Items.f_42614_)))
			{
				ItemStack book = player.m_21120_(InteractionHand.OFF_HAND);
				if (book.m_41782_())
				{
					if (book.m_41783_().m_128425_("pages", Tag.TAG_LIST))
					{
						ListTag listnbt = book.m_41783_().m_128437_("pages", Tag.TAG_STRING);
						String page = listnbt.m_128778_(0);
						// The first marker found wins, checked in the order Player, Entity, Sound,
						// SecurityMessage. The stored value is everything after the page's first
						// "]": "[Sound]modid:example" stores "modid:example" under SoundToPlay.
						// Only page 0 is read.
						if (page.contains("[Player]"))
							nbt.m_128359_("PlayerNameToTeleport", page.substring(page.indexOf("]") + 1));
						else if(page.contains("[Entity]"))
							nbt.m_128359_("EntityNameToTeleport", page.substring(page.indexOf("]") + 1));
						else if(page.contains("[Sound]"))
							nbt.m_128359_("SoundToPlay", page.substring(page.indexOf("]") + 1));
						else if(page.contains("[SecurityMessage]"))
							nbt.m_128359_("SecurityMessage", page.substring(page.indexOf("]") + 1));
						// The whole page, marker included, is echoed to the user whether or not a
						// marker matched.
						player.m_5661_(Component.m_237113_(page), false);
					}
				}
				return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
			}
			// The mode numbers are shared with ChangeSetting. Mode 14 has no air action because it
			// works through the hit handler.
			int stateMode = nbt.m_128451_("StateMode");
			// teleport player
			// teleport item
			// teleport entity
			// teleport declared player
			// teleport declared entity
			// teleport mod id entity
			if (stateMode == 8)
				Teleport(world, player, TeleportMode.PLAYER, "", getSettingFromItemStack(itemstack));
			if (stateMode == 9)
				Teleport(world, player, TeleportMode.ITEM, "", getSettingFromItemStack(itemstack));
			if (stateMode == 10)
				Teleport(world, player, TeleportMode.ENTITY, "", getSettingFromItemStack(itemstack));
			if (stateMode == 11)
			{
				// The name comes from PlayerNameToTeleport, set either from a book page or by
				// hitting a player. It is then shown to the user as status text.
				Teleport(world, player, TeleportMode.SPECIFIC_PLAYER, nbt.m_128461_("PlayerNameToTeleport"), getSettingFromItemStack(itemstack));
				player.m_5661_(Component.m_237113_(nbt.m_128461_("PlayerNameToTeleport")), true);
			}
			if (stateMode == 12)
			{
				Teleport(world, player, TeleportMode.SPECIFIC_ENTITY, nbt.m_128461_("EntityNameToTeleport"), getSettingFromItemStack(itemstack));
				player.m_5661_(Component.m_237113_(nbt.m_128461_("EntityNameToTeleport")), true);
			}
			if (stateMode == 13)
			{
				// Reads the same EntityNameToTeleport as mode 12. The difference lies in Teleport,
				// where SPECIES_ENTITY moves only the first match.
				Teleport(world, player, TeleportMode.SPECIES_ENTITY, nbt.m_128461_("EntityNameToTeleport"), getSettingFromItemStack(itemstack));
				player.m_5661_(Component.m_237113_(nbt.m_128461_("EntityNameToTeleport")), true);
			}
			// Mode 15 plays SoundToPlay for every player in the level; mode 16 toggles the lock.
			if (stateMode == 15)
				PlaySound(world, nbt.m_128461_("SoundToPlay"));
			if (stateMode == 16)
				Authorizing(player, itemstack);
			
			return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
		}
		return InteractionResultHolder.m_19098_(itemstack);
	}

	/**
	 * Advances StateMode by one and shows the translation key of the newly selected mode, so each
	 * call steps down the list below. A value of 15 goes to 16. A value of 16, or any value
	 * outside 0 to 15 including a negative one, wraps to 0 with the clearer message.
	 */
	void ChangeSetting(Player player, ItemStack stack) {
		CompoundTag nbt = stack.m_41783_();
		int stateMode = nbt.m_128451_("StateMode");
		// 0 clearer
		// 1 clearer no drop
		// 2 clearer silk touch
		// 3 3d builder  
		// 4 3d builder no drop  
		// 5 copy and paste  
		// 6 spawner (lightning)  
		// 7 spawner (entity)
		// 8 teleporter (all player)  
		// 9 teleporter (all item)  
		// 10 teleporter (all entity)  
		// 11 teleporter (specific player)  
		// 12 teleporter (specific entity)
		// 13 teleporter (species entity)
		// 14 choose entity by hit
		// 15 sound
		// 16 locking
		if (stateMode == 0) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.clearerNoDrop"),true);
		} else if (stateMode == 1) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.clearerSilkTouch"), true);
		}
		else if (stateMode == 2) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.builder3d"), true);
		}
		else if (stateMode == 3) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.builder3dNoDrop"), true);
		}
		else if (stateMode == 4) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.copyAndPaste"), true);
		}
		else if (stateMode == 5) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.spawnerLightning"), true);
		}else if (stateMode == 6) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.spawnerChosenEntity"), true);
		}
		else if (stateMode == 7) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.teleporterAllPlayer"), true);
		}
		else if (stateMode == 8) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.teleporterAllItem"), true);
		}
		else if (stateMode == 9) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.teleporterAllEntity"), true);
		}
		else if (stateMode == 10) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.specificPlayer"), true);
		}
		else if (stateMode == 11) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.specificEntity"), true);
		}
		else if (stateMode == 12) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.speciesEntity"), true);
		}
		else if (stateMode == 13) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.chooseEntityByHit"), true);
		}
		else if (stateMode == 14) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.playSound"), true);
		}
		else if (stateMode == 15) {
			stateMode += 1;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.locking"), true);
		}
		else {
			// Reached from 16 and from any out-of-range value, so a stored mode the dispatchers
			// don't handle recovers to clearing.
			nbt.m_128405_("StateMode", 0);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.clearer"), true);
		}
	}
	/**
	 * Runs when the stick hits an entity, and acts only if the attacker is a player and either
	 * StateMode is 14 or m_6047_ holds for the attacker. A hit player's name is stored under
	 * PlayerNameToTeleport. Any other entity has its name key stored under EntityNameToTeleport
	 * and its registry id under EntityModIdToTeleport. Always returns true.
	 */
	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity hurtEntity, LivingEntity attackEntity) {
		CompoundTag nbt = stack.m_41783_();
		int stateMode = nbt.m_128451_("StateMode");
		if (attackEntity instanceof Player)
		{
			String nameText = hurtEntity.m_7755_().toString();
			String playerName = hurtEntity.m_5446_().m_214077_().toString();
			// Cuts out the text between "key='" and the next quote in the component's string form:
			// a string containing key='entity.modid.thing' yields entity.modid.thing. Without that
			// marker, the whole string is kept.
			String entityName = nameText.contains("key='") ? nameText.substring(nameText.indexOf("key='") + 5, nameText.indexOf("'", nameText.indexOf("key='") + 5)) : nameText;
			// The registry id in namespace:path form, later turned back into a ResourceLocation by
			// block-use mode 7 to spawn that type.
			String entityModid = ForgeRegistries.ENTITY_TYPES.getKey(hurtEntity.m_6095_()).toString();
			if (stateMode == 14 || attackEntity.m_6047_())
			{
				if (hurtEntity instanceof Player)
					nbt.m_128359_("PlayerNameToTeleport", playerName);
				else {
					nbt.m_128359_("EntityNameToTeleport", entityName);
					nbt.m_128359_("EntityModIdToTeleport", entityModid);
				}
				((Player) attackEntity).m_5661_(Component.m_237113_(hurtEntity instanceof Player ? playerName : entityModid + ":" + entityName), true);
				((Player) attackEntity).m_213846_(Component.m_237113_(nameText));
				
				stack.m_41751_(nbt);
			}
		}
		
		return true;
	}

	/**
	 * Spawns the type at pos spawnerModeAmount times, or once when the setting is 0; a negative
	 * amount spawns nothing because the loop condition fails at once. The level is cast to
	 * ServerLevel, so callers must pass one; the only caller runs under the f_46443_ false check.
	 */
	void Summon(Level world, EntityType entityToSummon, BlockPos pos, CompoundTag settingTag) {

		int amount = settingTag.m_128451_(DEEP_SETTING_SPAWN_AMOUNT);
		for(int i = 0; i < (amount == 0 ? 1 : amount); i++)
		{
			entityToSummon.m_20592_((ServerLevel) world, null, null, pos, MobSpawnType.TRIGGERED, true, true);
		}
	}
	/**
	 * Builds a cube of half-width teleportRadius around the user and moves the selected entities
	 * to the user's coordinates. With radius 5 and the user at (100.5,64,100.5), the box runs
	 * between block corners (95,59,95) and (105,69,105); radius 0 shrinks it to a single corner.
	 * PLAYER ignores the box, and the named modes do nothing when targetName is empty.
	 */
	void Teleport(Level world, Player player, TeleportMode mode, String targetName, CompoundTag settingTag) {
		int boxSize = settingTag.m_128451_(DEEP_SETTING_TELEPORT_RADIUS);
		BlockPos from = new BlockPos(player.m_20182_().m_82546_(new Vec3(boxSize, boxSize, boxSize)));
		BlockPos to = new BlockPos(player.m_20182_().m_82549_(new Vec3(boxSize, boxSize, boxSize)));
		AABB axis = new AABB(from, to);
		switch(mode)
		{
		case PLAYER:
			if (world instanceof ServerLevel) {
				for (Player entity : ((ServerLevel)world).m_6907_()) {
					entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
					// ServerPlayer targets also receive the user's coordinates and the m_146908_
					// and m_146909_ values through f_8906_, after the plain m_6021_ move.
					if (entity instanceof ServerPlayer)
						((ServerPlayer)entity).f_8906_.m_9780_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), Collections.emptySet());
				}
			}
			break;
		case ITEM:
			List<ItemEntity> list = world.m_45976_(ItemEntity.class, axis);
			for (Entity entity : list)
				entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
			break;
		case ENTITY:
			// Takes every entity in the box, including items and the user, who is moved to where
			// it already stands.
			List<Entity> entities = world.m_45976_(Entity.class, axis);
			for (Entity entity : entities)
				entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
			break;
		case SPECIFIC_PLAYER:
			// First moves matching players inside the box, then every matching player in the
			// level. A matching player within range is therefore moved twice, the second time with
			// the ServerPlayer update. Matching is a substring test, so target "ab" also matches
			// "xaby".
			List<Player> players = world.m_45976_(Player.class, axis);
			for (Player entity : players) {
				if (!targetName.isEmpty())
					if (entity.m_7755_().m_214077_().toString().contains(targetName))
						entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
			}
			if (world instanceof ServerLevel) {
				for (Player entity : ((ServerLevel)world).m_6907_()) {
					if (!targetName.isEmpty())
						if (entity.m_7755_().m_214077_().toString().contains(targetName)) {
							entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
							if (entity instanceof ServerPlayer)
								((ServerPlayer)entity).f_8906_.m_9780_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), Collections.emptySet());
						}
				}
			}
			break;
		case SPECIFIC_ENTITY:
			List<Entity> namedEntities = world.m_45976_(Entity.class, axis);
			for (Entity entity : namedEntities) {
				if (!targetName.isEmpty())
					if (entity.m_7755_().toString().contains(targetName))
						entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
			}
			break;
		case SPECIES_ENTITY:
			List<Entity> speciesEntities = world.m_45976_(Entity.class, axis);
			for (Entity entity : speciesEntities) {
				if (!targetName.isEmpty())
					if (entity.m_7755_().toString().contains(targetName))
					{
						entity.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						// This break leaves only the for loop, so SPECIES_ENTITY moves just the
						// first matching entity in list order.
						break;
					}
			}
			break;
		}
	}
	
	/**
	 * For each player in the level, plays the named sound at their position, or both SoundInit
	 * sounds when the name is null or empty. m_5776_ selects which of the two level playback calls
	 * is used.
	 */
	void PlaySound(Level world, String sound)
	{
		for (Player player : world.m_6907_())
		{
			if (sound == null || sound.isEmpty())
			{
				if (!world.m_5776_()) {
					world.m_5594_(null, player.m_20183_(), SoundInit.SOUND_HUANROSE.get(), SoundSource.MASTER, 1.0F, 1.0F);
					world.m_5594_(null, player.m_20183_(), SoundInit.SOUND_13.get(), SoundSource.MASTER, 1.0F, 1.0F);
				}
				else {
					world.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundInit.SOUND_HUANROSE.get(), SoundSource.MASTER, 1.0F, 1.0F, false);
					world.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundInit.SOUND_13.get(), SoundSource.MASTER, 1.0F, 1.0F, false);
				}
			}
			else
			{
				// a stored name that is no valid id or no registered sound plays nothing
				ResourceLocation soundRL = ResourceLocation.m_135820_(sound);
				SoundEvent soundEvent = soundRL == null ? null : ForgeRegistries.SOUND_EVENTS.getValue(soundRL);
				if (soundEvent == null)
					continue;
				if (!world.m_5776_())
					world.m_5594_(null, player.m_20183_(), soundEvent, SoundSource.MASTER, 1.0F, 1.0F);
				else
					world.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), soundEvent, SoundSource.MASTER, 1.0F, 1.0F, false);
			}
		}
	}
	
	/**
	 * Toggles the lock: a present OwnerUUID is removed, otherwise the user's UUID is stored. While
	 * locked, only the owner can reach this, because the owner check runs before mode dispatch, so
	 * only the owner can unlock.
	 */
	void Authorizing(Player player, ItemStack stack) {
		CompoundTag nbt = stack.m_41783_();
		if (nbt.m_128441_("OwnerUUID")) {
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.unlocked"), true);
			nbt.m_128473_("OwnerUUID");
		}
		else {
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.locked"), true);
			nbt.m_128359_("OwnerUUID", player.m_20149_());
		}
		stack.m_41751_(nbt);
	}
	
	/**
	 * Records the copy region over two clicks. The first click stores the corner as FromArray in a
	 * fresh CopiedBlockPoses tag and sets ProgressCopy to 1. The second adds ToArray and resets
	 * progress to 0. Because the first click replaces the whole tag, an earlier copy's ToArray is
	 * gone until the second click, and PasteBlocks refuses until then.
	 */
	void CopyBlocks(ItemStack itemstack, CompoundTag nbt, UseOnContext useOn, Player player)
	{
		int progress = nbt.m_128451_("ProgressCopy");
		if (progress == 0)
		{
			BlockPos from = useOn.m_8083_();
			CompoundTag tag = new CompoundTag();
			tag.m_128385_("FromArray", new int[] { from.m_123341_(), from.m_123342_(), from.m_123343_() });
			player.m_5661_(Component.m_237113_("C: 50%: X: " + from.m_123341_() + ";Y: " + from.m_123342_() + ";Z: " + from.m_123343_()), true);
			nbt.m_128365_("CopiedBlockPoses", tag);
			nbt.m_128405_("ProgressCopy", 1);
			itemstack.m_41751_(nbt);
		}
		else if (progress == 1)
		{
			BlockPos to = useOn.m_8083_();
			CompoundTag tag = nbt.m_128469_("CopiedBlockPoses");
			tag.m_128385_("ToArray", new int[] { to.m_123341_(), to.m_123342_(), to.m_123343_() });
			player.m_5661_(Component.m_237113_("C: 100%: X: " + to.m_123341_() + ";Y: " + to.m_123342_() + ";Z: " + to.m_123343_()), true);
			nbt.m_128365_("CopiedBlockPoses", tag);
			nbt.m_128405_("ProgressCopy", 0);
			itemstack.m_41751_(nbt);
		}
	}

	/**
	 * Pastes the recorded copy region and requires a completed copy, with ToArray present. With
	 * fastPaste on, one click places the whole region. Otherwise two clicks mark a paste region,
	 * and only the size both regions share on each axis is pasted.
	 */
	void PasteBlocks(ItemStack itemstack, CompoundTag nbt, UseOnContext useOn, Player player, Level world)
	{
		if (!nbt.m_128441_("CopiedBlockPoses") || !nbt.m_128469_("CopiedBlockPoses").m_128441_("ToArray"))
		{
			player.m_5661_(Component.m_237115_("item.lordafen.multipurposeStick.noValidCopyBlock"), true);
			return;
		}
		if (getSettingFromItemStack(itemstack).m_128471_(DEEP_SETTING_FAST_PASTE))
		{
			CompoundTag copyTag = nbt.m_128469_("CopiedBlockPoses");
			// Each array holds x, y and z in the order CopiedBlockPoses was written by CopyBlocks.
			int[] fromArray = copyTag.m_128465_("FromArray");
			int[] toArray = copyTag.m_128465_("ToArray");
			BlockPos fromCopy = new BlockPos(fromArray[0], fromArray[1], fromArray[2]);
			BlockPos toCopy = new BlockPos(toArray[0], toArray[1], toArray[2]);
			BlockPos startPastePos = useOn.m_8083_();
			
			List<BlockPos> blocksPosCopy = getBlockChosen(fromCopy, toCopy);

			int minCopyX = Math.min(fromCopy.m_123341_(), toCopy.m_123341_());
			int minCopyY = Math.min(fromCopy.m_123342_(), toCopy.m_123342_());
			int minCopyZ = Math.min(fromCopy.m_123343_(), toCopy.m_123343_());
			
			// every source block is read before any is overwritten, as the paste may overlap the copy
			ArrayList<BlockState> blockstatesPosCopy = new ArrayList<BlockState>();
			for (BlockPos pos : blocksPosCopy)
				blockstatesPosCopy.add(world.m_8055_(pos));
			for (int i = 0; i < blocksPosCopy.size(); i++)
			{
				BlockPos pos = blocksPosCopy.get(i);
				// Shifts each source by the offset from the copy region's minimum corner to the
				// clicked block, so the clicked block receives that corner. After copying
				// (10,64,10) to (12,65,10) and clicking (0,70,0), the block at (11,65,10) lands at
				// (1,71,0).
				BlockPos pastePos = new BlockPos(pos.m_123341_() - minCopyX + startPastePos.m_123341_(), pos.m_123342_() - minCopyY + startPastePos.m_123342_(), pos.m_123343_() - minCopyZ + startPastePos.m_123343_());
				world.m_46597_(pastePos, blockstatesPosCopy.get(i));
			}
		}
		else
		{
			// First click stores the paste start corner in PasteBlockPoses and sets ProgressPaste
			// to 1. The second click reads it back, resets progress and performs the copy.
			int progress = nbt.m_128451_("ProgressPaste");
			if (progress == 0) {
				BlockPos from = useOn.m_8083_();
				CompoundTag tag = new CompoundTag();
				tag.m_128385_("FromArray", new int[] { from.m_123341_(), from.m_123342_(), from.m_123343_() });
				player.m_5661_(Component.m_237113_("P: 50%: X: " + from.m_123341_() + ";Y: " + from.m_123342_() + ";Z: " + from.m_123343_()), true);
				nbt.m_128365_("PasteBlockPoses", tag);
				nbt.m_128405_("ProgressPaste", 1);
				itemstack.m_41751_(nbt);
			} else if (progress == 1) {
				CompoundTag pasteTag = nbt.m_128469_("PasteBlockPoses");
				int[] fromPosPaste = pasteTag.m_128465_("FromArray");
				BlockPos fromPaste = new BlockPos(fromPosPaste[0], fromPosPaste[1], fromPosPaste[2]);
				BlockPos toPaste = useOn.m_8083_();
				player.m_5661_(Component.m_237113_("P: 100%: X: " + toPaste.m_123341_() + ";Y: " + toPaste.m_123342_() + ";Z: " + toPaste.m_123343_() ), true);
				// Progress is reset and saved before the blocks are placed, so the next click
				// starts a new paste region.
				nbt.m_128405_("ProgressPaste", 0);
				itemstack.m_41751_(nbt);
				
				
				CompoundTag copyTag = nbt.m_128469_("CopiedBlockPoses");
				int[] fromArray = copyTag.m_128465_("FromArray");
				int[] toArray = copyTag.m_128465_("ToArray");
				BlockPos fromCopy = new BlockPos(fromArray[0], fromArray[1], fromArray[2]);
				BlockPos toCopy = new BlockPos(toArray[0], toArray[1], toArray[2]);
				ArrayList<BlockState> blockstatesPosCopy = new ArrayList<BlockState>();
				ArrayList<BlockPos> blocksPosPaste = new ArrayList<BlockPos>();
				
				//block pos amount
				int minCopyX = Math.min(fromCopy.m_123341_(), toCopy.m_123341_()); 			
				int maxCopyX = Math.max(fromCopy.m_123341_(), toCopy.m_123341_());			
				int amountCopyX = maxCopyX - minCopyX;	
				int minCopyY = Math.min(fromCopy.m_123342_(), toCopy.m_123342_());			
				int maxCopyY = Math.max(fromCopy.m_123342_(), toCopy.m_123342_());			
				int amountCopyY = maxCopyY - minCopyY;
				int minCopyZ = Math.min(fromCopy.m_123343_(), toCopy.m_123343_());
				int maxCopyZ = Math.max(fromCopy.m_123343_(), toCopy.m_123343_());
				int amountCopyZ = maxCopyZ - minCopyZ;
				
				int minPasteX = Math.min(fromPaste.m_123341_(), toPaste.m_123341_());			
				int maxPasteX = Math.max(fromPaste.m_123341_(), toPaste.m_123341_());			
				int amountPasteX = maxPasteX - minPasteX;	
				int minPasteY = Math.min(fromPaste.m_123342_(), toPaste.m_123342_());			
				int maxPasteY = Math.max(fromPaste.m_123342_(), toPaste.m_123342_());			
				int amountPasteY = maxPasteY - minPasteY;
				int minPasteZ = Math.min(fromPaste.m_123343_(), toPaste.m_123343_());
				int maxPasteZ = Math.max(fromPaste.m_123343_(), toPaste.m_123343_());
				int amountPasteZ = maxPasteZ - minPasteZ;
				
				// Walks the shared size on each axis, starting at each region's first-clicked
				// corner and stepping toward its second, so a region clicked from its high side is
				// filled in reverse. On X, copying from 10 to 12 and pasting from 5 to 3 places
				// sources 10, 11, 12 at 5, 4, 3, mirroring the row. A larger paste region gets
				// only the copy's size; a smaller one truncates the copy.
				for (int i = 0; i <= Math.min(amountCopyZ, amountPasteZ); i++)
				{
					for (int j = 0; j <= Math.min(amountCopyY, amountPasteY); j++)
					{
						for (int k = 0; k <= Math.min(amountCopyX, amountPasteX); k++)
						{
							BlockPos pos = new BlockPos(fromPaste.m_123341_() == minPasteX ? minPasteX + k : maxPasteX - k,
									               fromPaste.m_123342_() == minPasteY ? minPasteY + j : maxPasteY - j,
									               fromPaste.m_123343_() == minPasteZ ? minPasteZ + i : maxPasteZ - i);
							BlockPos from = new BlockPos(fromCopy.m_123341_() == minCopyX ? minCopyX + k : maxCopyX - k,
									               fromCopy.m_123342_() == minCopyY ? minCopyY + j : maxCopyY - j,
									               fromCopy.m_123343_() == minCopyZ ? minCopyZ + i : maxCopyZ - i);
							blockstatesPosCopy.add(world.m_8055_(from));
							blocksPosPaste.add(pos);
						}
					}
				}
				// All states were read in the loop above before any write, so overlapping source
				// and target boxes paste the original blocks.
				for (int i = 0; i < blockstatesPosCopy.size(); i++)
				{
					BlockState copyBlockState = blockstatesPosCopy.get(i);
					BlockPos destBlock = blocksPosPaste.get(i);
					
					world.m_46597_(destBlock, copyBlockState);
				}
			}
		}
	}
	
	/**
	 * Box operation over three clicks, tracked by Progress. Click one stores FromX/Y/Z, and click
	 * two stores ToX/Y/Z. Click three ignores its own position, applies fillMode to every block
	 * between the stored corners, and resets Progress to 0. Any other Progress value does nothing.
	 */
	void FillBlock(UseOnContext use, Player player, Level world, FillMode fillMode, ItemStack itemstack) {
		CompoundTag nbt = itemstack.m_41783_();

		int progress = nbt.m_128451_("Progress");
		if (progress == 0) {
			BlockPos from = use.m_8083_();
			nbt.m_128405_("FromX", from.m_123341_());
			nbt.m_128405_("FromY", from.m_123342_());
			nbt.m_128405_("FromZ", from.m_123343_());
			player.m_5661_(Component.m_237113_("-: X: " + from.m_123341_() + ";Y: " + from.m_123342_() + ";Z: " + from.m_123343_()), true);
			nbt.m_128405_("Progress", 1);
			itemstack.m_41751_(nbt);
		} else if (progress == 1) {
			BlockPos to = use.m_8083_();
			nbt.m_128405_("ToX", to.m_123341_());
			nbt.m_128405_("ToY", to.m_123342_());
			nbt.m_128405_("ToZ", to.m_123343_());
			player.m_5661_(Component.m_237113_("--: X: " + to.m_123341_() + ";Y: " + to.m_123342_() + ";Z: " + to.m_123343_() ), true);
			nbt.m_128405_("Progress", 2);
			itemstack.m_41751_(nbt);
		} else if (progress == 2) {
			BlockPos from = new BlockPos(nbt.m_128451_("FromX"), nbt.m_128451_("FromY"), nbt.m_128451_("FromZ"));
			BlockPos to = new BlockPos(nbt.m_128451_("ToX"), nbt.m_128451_("ToY"), nbt.m_128451_("ToZ"));
			
			List<BlockPos> blocksPos = getBlockChosen(from, to);
			
			for (BlockPos pos : blocksPos)
			{
				BlockState state = Blocks.f_50016_.m_49966_();

				if (fillMode == FillMode.FILLER_CHOOSE_BLOCK || fillMode == FillMode.FILLER_CHOOSE_BLOCK_NO_DROP)
					state = world.m_8055_(from);
				if (fillMode == FillMode.CLEAR_SILK_TOUCH)
				{
					// Drops an item of the block currently at pos before it is replaced, passing
					// 10 to m_32010_.
					ItemEntity entityToSpawn = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(world.m_8055_(pos).m_60734_()));
					entityToSpawn.m_32010_(10);
					world.m_7967_(entityToSpawn);
				}
				// Only CLEAR and FILLER_CHOOSE_BLOCK call m_46961_ with true before the state is
				// set; the other three modes set it directly.
				if (fillMode == FillMode.CLEAR_NO_DROP || fillMode == FillMode.CLEAR_SILK_TOUCH || fillMode == FillMode.FILLER_CHOOSE_BLOCK_NO_DROP)
				{}
				else
					world.m_46961_(pos, true);
				
				world.m_46597_(pos, state);
			}
			
			nbt.m_128405_("Progress", 0);
			itemstack.m_41751_(nbt);
		}
	}

	/**
	 * Lists every block position in the inclusive box between two corners, with X outermost and Z
	 * innermost. Corners (3,5,1) and (1,5,2) give X 1 to 3, Y 5 and Z 1 to 2: six positions,
	 * starting (1,5,1), (1,5,2), (2,5,1). The count is (dx+1)(dy+1)(dz+1), all held in one list.
	 */
	static List<BlockPos> getBlockChosen(BlockPos from, BlockPos to)
	{
		List<BlockPos> list = new ArrayList<BlockPos>();
		
		int[] posArray = CompareToSort(from.m_123341_(), to.m_123341_()); 
		int fX = posArray[0];
		int tX = posArray[1];
		posArray = CompareToSort(from.m_123342_(), to.m_123342_()); 
		int fY = posArray[0];
		int tY = posArray[1];
		posArray = CompareToSort(from.m_123343_(), to.m_123343_()); 
		int fZ = posArray[0];
		int tZ = posArray[1];
		
		for (int i = fX; i <= tX; i++)
		{
			for (int j = fY; j <= tY; j++)
			{
				for (int k = fZ; k <= tZ; k++)
				{
					BlockPos block = new BlockPos(i, j, k);
					list.add(block);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Returns the two values as {smaller, larger} whatever the parameter names; equal inputs fill
	 * both slots with the same value.
	 */
	static int[] CompareToSort(int small, int large)
	{
		int[] returnValue = new int[2];
		if (small < large)
		{
			returnValue[0] = small;
			returnValue[1] = large;
		}
		else
		{
			returnValue[0] = large;
			returnValue[1] = small;
		}
		return returnValue;
	}
}
