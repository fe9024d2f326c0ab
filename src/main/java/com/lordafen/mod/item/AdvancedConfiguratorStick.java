/*
 * Item that copies a setting string between an off-hand stack and its own tag, in one of two modes
 * kept under StateMode. When f_46443_ is false and m_6047_ is true, ChangeSetting flips the mode.
 * Otherwise, when f_46443_ is false, mode 0 reads a setting into RawSettings and mode 1 writes
 * RawSettings back out. The source or target is either an off-hand BaseSettingItem or an off-hand
 * stack matching Items.f_42614_ whose tag has a pages list. Every tag read through m_41783_ is put
 * back with m_41751_ after it is changed.
 */
package com.lordafen.mod.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AdvancedConfiguratorStick extends Item {
	public AdvancedConfiguratorStick(int maxDamage, Properties props) {
		super(props.m_41499_(maxDamage));
	}

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		ItemStack offhandItemstack = player.m_21206_();

		//ChangeSetting the item.
		if (!world.f_46443_ && player.m_6047_()) {
			ChangeSetting(player, itemstack);
			return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
		} else if (!world.f_46443_) {
			//Read and Write ItemStackSetting to ItemStack.
			CompoundTag nbt = itemstack.m_41783_();
			int stateMode = nbt.m_128451_("StateMode");

			// A StateMode other than 0 or 1 matches no case, so nothing changes and the call still
			// returns through the holder below.
			switch (stateMode) {
				//Read StackSetting from ItemStack.
				case 0:
					if (offhandItemstack.m_41720_() instanceof BaseSettingItem) {
						// The whole setting is stored as one string under RawSettings, replacing
						// whatever an earlier read left there.
						nbt.m_128359_("RawSettings", ((BaseSettingItem)offhandItemstack.m_41720_()).getSettingFromItemStackAsString(offhandItemstack));
						itemstack.m_41751_(nbt);
						player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.readSettingsFromItemCompleted"), true);
					} else if(offhandItemstack.m_41656_(new ItemStack(Items.f_42614_))) {
						if(offhandItemstack.m_41782_() && offhandItemstack.m_41783_().m_128425_("pages", CompoundTag.TAG_LIST)) {
							// Only the entry at index 0 of pages is read into RawSettings; any
							// later pages are ignored.
							ListTag listnbt = offhandItemstack.m_41783_().m_128437_("pages", CompoundTag.TAG_STRING);
							nbt.m_128359_("RawSettings", listnbt.m_128778_(0));
							itemstack.m_41751_(nbt);
							player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.readSettingsFromBookCompleted"), true);
						}
					}
				break;
				//Write StackSetting to ItemStack.
				case 1:
					String rawSetting = nbt.m_128461_("RawSettings");

					// An empty or null RawSettings, as on a stick that has never read anything,
					// skips every write and sends the invalidSetting message instead.
					if(rawSetting != null && !rawSetting.isEmpty()) {
						// The stored string is parsed by
						// BaseSettingItem.getValueFromStringSetting, and the parsed value goes to
						// the off-hand item's putSettingToItemStack.
						if (offhandItemstack.m_41720_() instanceof BaseSettingItem) {
							((BaseSettingItem)offhandItemstack.m_41720_()).putSettingToItemStack(offhandItemstack, BaseSettingItem.getValueFromStringSetting(rawSetting));
							player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.writeSettingsToItemCompleted"), true);
						} else if(offhandItemstack.m_41656_(new ItemStack(Items.f_42614_))) {
							if(offhandItemstack.m_41782_() && offhandItemstack.m_41783_().m_128425_("pages", CompoundTag.TAG_LIST)) {
								CompoundTag tag = offhandItemstack.m_41783_();
								ListTag listnbt = tag.m_128437_("pages", CompoundTag.TAG_STRING);
								// Only page 0 is replaced (or added to a book with no pages) and the
								// other pages stay as they were. The list is then put back into the tag.
								if (listnbt.isEmpty()) listnbt.add(StringTag.m_129297_(rawSetting));
								else listnbt.set(0, StringTag.m_129297_(rawSetting));
								tag.m_128365_("pages", listnbt);
								offhandItemstack.m_41751_(tag);
								player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.writeSettingsToBookCompleted"), true);
							}
						}
					} else {
						player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.invalidSetting"), true);
					}
				break;
			}
			return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
		}

		// Reached only when f_46443_ is true, so both branches above are skipped and the stack
		// goes back through m_19098_ unchanged.
		return InteractionResultHolder.m_19098_(itemstack);
    }


	/**
	 * The result always comes from the superclass.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		ItemStack itemstack = context.m_43722_();
		Player player = context.m_43723_();
		BlockPos position = context.m_8083_();
		BlockState state = world.m_8055_(position);
		BlockEntity blockEntity = world.m_7702_(position);

		if (!world.f_46443_) {

		}

		return super.m_6225_(context);
	}

	/**
	 * Toggles StateMode: 0 becomes 1 with the writeDeepSettingsToItem message. Any other value,
	 * whether 1 or out of range, resets to 0 with the readDeepSettingsFromItem message.
	 */
	void ChangeSetting(Player player, ItemStack stack) {
		//ChangeMode
		CompoundTag nbt = stack.m_41783_();
		int stateMode = nbt.m_128451_("StateMode");

		if(stateMode == 0) {
			stateMode++;

			//Change to WriteMode.
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.writeDeepSettingsToItem"), true);
		} else {
			nbt.m_128405_("StateMode", 0);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.advancedconfigurator.readDeepSettingsFromItem"),true);
		}
	}
}
