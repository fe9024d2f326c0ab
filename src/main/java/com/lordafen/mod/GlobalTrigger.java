/*
 * Reacts to player death and spawn events on the Forge event bus and hands the player to item
 * classes. On death, it first looks for a TOTEM_OF_BAMBOO. If one is found, it calls m_41774_(1)
 * on that stack and passes the event and stack to TotemOfBamboo.UseTotem. DeathRecallOrb then
 * records the inventory, and if an EMERGENCY_BACKUP is carried, that stack goes to TotemOfItem. On
 * spawn, only the DeathRecallOrb recording runs. The private helpers cast to Player, so they rely
 * on each caller having checked instanceof Player first.
 */
package com.lordafen.mod;

import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.item.DeathRecallOrb;
import com.lordafen.mod.item.TotemOfBamboo;
import com.lordafen.mod.item.TotemOfItem;
import com.lordafen.mod.utils.InventoryUltility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GlobalTrigger {
    @SubscribeEvent
    public static void onEntityAttacked(LivingDeathEvent event) {
     Entity livingEntity = event.getEntity();
     if (livingEntity instanceof Player player) {
       // getFirstItem reports absence with -1, so this branch runs only when some slot holds the
       // totem; the slot is then looked up a second time rather than reused.
       if (InventoryUltility.getFirstItem(player, ItemInit.TOTEM_OF_BAMBOO.get()) != -1) {
         ItemStack totem = player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, ItemInit.TOTEM_OF_BAMBOO.get()));
         totem.m_41774_(1);
         ExecuteTaskTotemOfBamboo(event, livingEntity, totem);
       }
       // Runs for every dying player, whether or not a totem was found above.
       ExecuteTaskDeathRecallOrb(livingEntity);
         if (InventoryUltility.getFirstItem(player, ItemInit.EMERGENCY_BACKUP.get()) != -1) {
            ItemStack backup = player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, ItemInit.EMERGENCY_BACKUP.get()));
            ExecuteTaskTotemOfItem(livingEntity, backup);
         }
     }
    }

    @SubscribeEvent
    public static void onEntitySpawned(LivingSpawnEvent event) {
        Entity livingEntity = event.getEntity();
        if (livingEntity instanceof Player player) {
            ExecuteTaskDeathRecallOrb(livingEntity);
        }
    }

   private static void ExecuteTaskDeathRecallOrb(Entity livingEntity) {
    Player player = (Player) livingEntity;
    DeathRecallOrb.addNBTInventory(player);  }
      
    private static void ExecuteTaskTotemOfItem(Entity livingEntity, ItemStack backup ) {
        Player player = (Player) livingEntity;
        TotemOfItem.addNBTInventory(player, backup);
    }

    private static void ExecuteTaskTotemOfBamboo(LivingDeathEvent event, Entity livingEntity, ItemStack totem) {
      TotemOfBamboo.UseTotem(livingEntity, event, totem);
    }
    
        
        

}
