/*
 * Binds client screens to five mod menu types and registers a model property for the mini ritual
 * item, both on the mod event bus and only on the physical client. Each handler returns early
 * unless Occultism is loaded, so without it neither the screens nor the item property are set up.
 */
package com.example.mekanismmagic.client;

import com.example.mekanismmagic.MekanismMagic;
import com.example.mekanismmagic.NativeMekanismRegistries;
import com.example.mekanismmagic.client.screen.NativeDimensionMinerScreen;
import com.example.mekanismmagic.client.screen.NativeMiniRitualAssemblerScreen;
import com.example.mekanismmagic.client.screen.NativeRitualScreen;
import com.example.mekanismmagic.client.screen.NativeSpiritFactoryScreen;
import com.example.mekanismmagic.client.screen.NativeSpiritScreen;
import com.example.mekanismmagic.container.NativeMiniRitualAssemblerContainer;
import com.example.mekanismmagic.container.NativeSpiritFactoryContainer;
import com.example.mekanismmagic.integration.ModCompatibility;
import com.example.mekanismmagic.integration.occultism.OccultismRecipeBridge;

import mekanism.common.inventory.container.tile.MekanismTileContainer;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Client-only subscription keeps the screen classes off a dedicated server.
 */
@EventBusSubscriber(modid = "mekanism_magic", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NativeMagicClient {

    /**
     * Only static event handlers live here, so instances are never needed.
     */
    private NativeMagicClient() {
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Returning skips all five screen bindings, so these menus have no client screen when
        // Occultism is absent.
        if (!ModCompatibility.occultismLoaded()) {
            return;
        }
        // Raw menu types let each screen constructor take its own container type
        event.register((MenuType) NativeMekanismRegistries.SPIRIT_CONTAINER.get(), (container, inventory, title) -> new NativeSpiritScreen((MekanismTileContainer) container, inventory, title));
        // Each factory casts the menu it receives; a menu type producing a different container
        // class would throw ClassCastException when opened.
        event.register((MenuType) NativeMekanismRegistries.DIMENSION_MINER_CONTAINER.get(), (container, inventory, title) -> new NativeDimensionMinerScreen((MekanismTileContainer) container, inventory, title));
        event.register((MenuType) NativeMekanismRegistries.RITUAL_CONTAINER.get(), (container, inventory, title) -> new NativeRitualScreen((MekanismTileContainer) container, inventory, title));
        // These two screens take their own container classes rather than MekanismTileContainer.
        event.register((MenuType) NativeMekanismRegistries.MINI_RITUAL_ASSEMBLER_CONTAINER.get(), (container, inventory, title) -> new NativeMiniRitualAssemblerScreen((NativeMiniRitualAssemblerContainer) container, inventory, title));
        event.register((MenuType) NativeMekanismRegistries.SPIRIT_FACTORY_CONTAINER.get(), (container, inventory, title) -> new NativeSpiritFactoryScreen((NativeSpiritFactoryContainer) container, inventory, title));
    }

    @SubscribeEvent
    public static void registerItemProperties(FMLClientSetupEvent event) {
        // Uses the same guard as registerScreens, so screens and the item property are registered
        // together or not at all.
        if (!ModCompatibility.occultismLoaded()) {
            return;
        }
        // Client setup handlers may run off the main thread, so the registration is queued onto
        // it. Model overrides read the ritual property from miniRitualModelData on each
        // evaluation, ignoring the level, entity and seed arguments.
        event.enqueueWork(() -> ItemProperties.register((Item) MekanismMagic.MINI_RITUAL.get(),
                ResourceLocation.fromNamespaceAndPath("mekanism_magic", "ritual"),
                (stack, level, entity, seed) -> OccultismRecipeBridge.miniRitualModelData(stack)));
    }
}
