package com.lordafen.mod.energy;

import net.minecraftforge.energy.EnergyStorage;

public class BambooEnergyStorage extends EnergyStorage {
    /**
     * Every amount passed in is multiplied by this factor; at 1, values pass through unchanged.
     */
    public static final int BEtoFE = 1;

    public BambooEnergyStorage(int capacity, int maxTransfer) {
        super(capacity * BEtoFE, maxTransfer * BEtoFE);
    }

    public BambooEnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) {
        super(capacity * BEtoFE, maxReceive * BEtoFE, maxExtract * BEtoFE, energy * BEtoFE);
    }

    public void OnEnergyChange(int amount) {
        // A gain applies only while the store is below capacity and stops at capacity, and a loss
        // only if the result does not go below zero; a zero change does nothing.
        if ((amount * BEtoFE > 0 && this.energy < this.getMaxEnergyStored()) ||
                (amount * BEtoFE < 0 && amount * BEtoFE + this.energy >= 0)) {
            this.energy = Math.min(this.energy + amount * BEtoFE, this.getMaxEnergyStored());
        }
    }

    public boolean IsAcceptEnergy(int amount) {
        // Uses the same test as OnEnergyChange but changes nothing.
        if ((amount * BEtoFE > 0 && this.energy < this.getMaxEnergyStored()) ||
                (amount * BEtoFE < 0 && amount * BEtoFE + this.energy >= 0)) {
            return true;
        }

        return false;
    }

    public void SetEnergy(int amount) {
        this.energy = amount * BEtoFE;
    }
}
