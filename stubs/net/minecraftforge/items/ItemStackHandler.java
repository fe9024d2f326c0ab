// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/** A fixed row of stack slots, each capped by getStackLimit, saved as the non-empty slots with their index. */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected ItemStack[] stacks;

    public ItemStackHandler() { this(1); }

    public ItemStackHandler(int size) { setSize(size); }

    public void setSize(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() { return stacks.length; }

    private void check(int slot) {
        if (slot < 0 || slot >= stacks.length) throw new RuntimeException("Slot " + slot + " not in valid range - [0," + stacks.length + ")");
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        check(slot);
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        check(slot);
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        if (!isItemValid(slot, stack)) return stack;
        check(slot);
        ItemStack present = stacks[slot];
        int room = getStackLimit(slot, stack);
        if (!present.m_41619_()) {
            if (!ItemStack.m_150942_(present, stack)) return stack;
            room -= present.m_41613_();
        }
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            // This stub always stores a copy of the stack here, while Forge's ItemStackHandler
            // stores the given stack itself when all of it fits. So a caller that keeps changing
            // its own stack after inserting it changes the slot in Forge, but not in this stub.
            if (present.m_41619_()) stacks[slot] = copyWithCount(stack, moved);
            else present.m_41764_(present.m_41613_() + moved);
            onContentsChanged(slot);
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : copyWithCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.f_41583_;
        check(slot);
        ItemStack present = stacks[slot];
        if (present.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, Math.min(present.m_41613_(), present.m_41741_()));
        ItemStack out = copyWithCount(present, taken);
        if (!simulate) {
            if (taken == present.m_41613_()) stacks[slot] = ItemStack.f_41583_;
            else present.m_41764_(present.m_41613_() - taken);
            onContentsChanged(slot);
        }
        return out;
    }

    private static ItemStack copyWithCount(ItemStack stack, int count) {
        ItemStack c = stack.m_41777_();
        c.m_41764_(count);
        return c;
    }

    @Override
    public int getSlotLimit(int slot) { return 64; }

    /** The smaller of the slot's limit and the stack's own maximum. */
    protected int getStackLimit(int slot, ItemStack stack) { return Math.min(getSlotLimit(slot), stack.m_41741_()); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].m_41619_()) continue;
            CompoundTag t = new CompoundTag();
            t.m_128405_("Slot", i);
            stacks[i].m_41739_(t);
            items.add(t);
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.length);
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        if (nbt.m_128441_("Size")) setSize(nbt.m_128451_("Size"));
        else Arrays.fill(stacks, ItemStack.f_41583_);
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag t = items.m_128728_(i);
            int slot = t.m_128451_("Slot");
            if (slot >= 0 && slot < stacks.length) stacks[slot] = ItemStack.m_41712_(t);
        }
        onLoad();
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}
