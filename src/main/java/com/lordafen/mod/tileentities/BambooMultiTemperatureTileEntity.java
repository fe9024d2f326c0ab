/*
 * Presents one block as a heat and pressure source through a Mekanism heat handler, a
 * PneumaticCraft machine air handler and a PneumaticCraft heat exchanger, alongside a two-slot
 * item inventory. Both heat views read heatAmount and specificHeatCapacity from this object on
 * every call. HotBlock and ColdBlock therefore switch all views together: HotBlock sets 5000 and
 * pressure 20, and ColdBlock sets 1 and pressure 0. Only the inventory and isHot are written to
 * the tag, and on load a hot block reruns HotBlock.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.TileEntityInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.desht.pneumaticcraft.api.PNCCapabilities;
import me.desht.pneumaticcraft.api.tileentity.IAirHandlerMachine;
import me.desht.pneumaticcraft.common.capabilities.MachineAirHandler;
import me.desht.pneumaticcraft.common.heat.HeatExchangerLogicConstant;

import mekanism.api.heat.IHeatHandler;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.basic.DefaultHeatHandler;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooMultiTemperatureTileEntity extends TileEntity {
    /**
     * The four handlers are created before heatAmount and specificHeatCapacity are assigned. This
     * works because the anonymous classes read those fields only when their methods run, not when
     * they are created.
     */
    private final ItemStackHandler itemHandler = createHandler();
    private final DefaultHeatHandler heatHandler = heatHandler();
    private final MachineAirHandler airHandler = airHandler();
    private final HeatExchangerLogicConstant heatPNCHandler = heatPNCHandler();

    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IHeatHandler> hHandler = LazyOptional.of(() -> heatHandler);
    private final LazyOptional<IAirHandlerMachine> aHandler = LazyOptional.of(() -> airHandler);
    private final LazyOptional<HeatExchangerLogicConstant> hPNCHandler = LazyOptional.of(() -> heatPNCHandler);
    /**
     * Starts at 300 and is changed only by HotBlock and ColdBlock, since handleHeat ignores
     * transfers.
     */
    private float heatAmount = 300f;
    public boolean isHot;
    private int specificHeatCapacity = 500;

    public BambooMultiTemperatureTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public BambooMultiTemperatureTileEntity(){
        this(TileEntityInit.BAMBOO_MULTI_TEMPERATURE.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        itemHandler.deserializeNBT(nbt.func_74775_l("inventory"));
        // When IsHot is false nothing else is called, so after a reload heatAmount keeps its field
        // value of 300, even if ColdBlock had set it to 1 before saving.
        this.isHot = nbt.func_74767_n("IsHot");
        // Temperature and pressure are not saved; a hot block gets back the ones HotBlock sets.
        if (this.isHot){
            HotBlock();
        }
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_218657_a("inventory", itemHandler.serializeNBT());
        compound.func_74757_a("IsHot",this.isHot);
        return super.func_189515_b(compound);
    }

    private ItemStackHandler createHandler(){
        // Slot 0 takes BAMBOO_INGOT_OVERPOWERED, DRY_BAMBOO or Items.field_222068_kQ, and slot 1
        // takes BAMBOO_REACTANT. Any other slot index rejects everything, and each slot holds a
        // single item.
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {

            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                switch (slot){
                    case 0:
                        return stack.func_77973_b() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() || stack.func_77973_b() == ItemInit.DRY_BAMBOO.get() || stack.func_77973_b() == Items.field_222068_kQ;
                    case 1:
                        return stack.func_77973_b() == ItemInit.BAMBOO_REACTANT.get();
                    default:
                        return false;
                }
            }

            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // A rejected stack is returned whole, so the caller sees nothing taken, in both
                // simulate and real mode.
                if (!isItemValid(slot, stack)){
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    private DefaultHeatHandler heatHandler(){
        return new DefaultHeatHandler() {

            @Override
            public int getHeatCapacitorCount() {
                return super.getHeatCapacitorCount();
            }

            @Override
            public double getTemperature(int capacitor) {
                // Every capacitor index reports the same value, for example 5000 after HotBlock.
                return heatAmount;
            }

            @Override
            public double getInverseConduction(int capacitor) {
                return super.getInverseConduction(capacitor);
            }

            @Override
            public double getHeatCapacity(int capacitor) {
                return specificHeatCapacity;
            }

            // Transfers are dropped without touching heatAmount, so other machines can draw or add
            // heat without this temperature moving.
            @Override
            public void handleHeat(int capacitor, double transfer) {

            }
        };
    }

    private MachineAirHandler airHandler(){
        return new MachineAirHandler(50f,200f,2000000) {
            // Whatever value is passed in, true is stored, so callers cannot turn the security
            // upgrade off.
            @Override
            public void setHasSecurityUpgrade(boolean hasSecurityUpgrade) {
                super.setHasSecurityUpgrade(true);
            }

            @Override
            public void setPressure(float pressure) {
                super.setPressure(pressure);
            }
        };
    }

    private HeatExchangerLogicConstant heatPNCHandler(){
        // The getters below report heatAmount and specificHeatCapacity instead of fixed values.
        // getTemperatureAsInt truncates, so 5000f gives 5000 and a value such as 300.7 would give
        // 300.
        return new HeatExchangerLogicConstant(300,0.2) {
            @Override
            public double getTemperature() {
                return heatAmount;
            }

            @Override
            public int getTemperatureAsInt() {
                return (int) heatAmount;
            }

            @Override
            public double getThermalCapacity() {
                return specificHeatCapacity;
            }

            @Override
            public double getThermalResistance() {
                return 0.2;
            }
        };
    }

    @Override
    public void invalidateCaps() {
        // All four shared LazyOptionals are invalidated after the base call, so holders of any
        // handler drop it once the block entity goes away.
        super.invalidateCaps();
        iHandler.invalidate();
        hHandler.invalidate();
        aHandler.invalidate();
        hPNCHandler.invalidate();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Each capability is matched by identity and receives the one shared instance, and the
        // side argument is not consulted.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        if (cap == Capabilities.HEAT_HANDLER_CAPABILITY){
            return hHandler.cast();
        }
        if (cap == PNCCapabilities.AIR_HANDLER_MACHINE_CAPABILITY){
            return aHandler.cast();
        }
        if (cap == PNCCapabilities.HEAT_EXCHANGER_CAPABILITY){
            return hPNCHandler.cast();
        }

        return super.getCapability(cap, side);
    }
    public void HotBlock(){
        // Sets the hot state read by both heat views, and pushes pressure to 20 through the
        // overridden setPressure.
        heatAmount = 5000f;
        isHot = true;
        airHandler.setPressure(20f);
    }

    public void ColdBlock(){
        heatAmount = 1f;
        isHot = false;
        airHandler.setPressure(0);
    }
}
