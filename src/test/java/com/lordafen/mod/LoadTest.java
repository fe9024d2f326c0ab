/*
 * Loads the mod through Host and checks that its registrations and hooks can be reached. The
 * checks cover the knife's item type, the reactor block with its block item pointing back to it,
 * and non-null entries in five deferred registers. They also cover a death event recording the
 * floored spot, the keybind's name key, and the client model used for every state of the trap
 * block.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.blocks.BambooReactorBlock;
import com.lordafen.mod.impl.SecretBlockModel;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ContainerInit;
import com.lordafen.mod.init.FluidInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.KeybindInit;
import com.lordafen.mod.init.SoundInit;
import com.lordafen.mod.item.BambooKnife;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/** The mod loads through the host's loader and every part it registers is reachable. */
class LoadTest {

    @Test
    void load() {
        Host.load();
        assertInstanceOf(BambooKnife.class, ItemInit.BAMBOO_KNIFE.get());
        Block reactor = ForgeRegistries.BLOCKS.getValue(BlockInit.BAMBOO_REACTOR.getId());
        assertInstanceOf(BambooReactorBlock.class, reactor);
        assertSame(reactor, ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("lordafen", "bamboo_reactor"))).m_40614_());
        // Entries are flattened across all registers, so an empty register adds no checks and
        // still passes.
        Stream.of(BlockEntityInit.TILE_ENTITIES, ContainerInit.CONTAINERS, FluidInit.FLUIDS, FluidInit.FLUID_TYPES, SoundInit.SOUNDS)
                .flatMap(register -> register.getEntries().stream()).map(RegistryObject::get).forEach(Assertions::assertNotNull);

        ServerPlayer player = new ServerPlayer(new MinecraftServer().m_129783_(), "Steve");
        player.m_6021_(4.5, 70, -8.2);
        // Posting the event straight to the Forge bus, without Host.die, still records the spot:
        // 4.5, 70, -8.2 floor to 4, 70, -9.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        assertArrayEquals(new int[]{4, 70, -9}, player.getPersistentData().m_128469_(ServerPlayer.PERSISTED_NBT_TAG).m_128465_("DeathRecallOrb"));

        assertEquals("key.lordafen.toggleOPArmor", KeybindInit.toggleOPArmor.name);
        List<BlockState> states = BlockInit.BAMBOO_TRAP.get().m_49965_().m_61056_();
        // Without this check an empty state list would let the loop below pass without checking
        // anything.
        assertFalse(states.isEmpty());
        for (BlockState state : states) {
            assertInstanceOf(SecretBlockModel.class, Minecraft.m_91087_().m_91289_().m_110910_(state));
        }
    }
}
