/*
 * Mod entry point that hooks common setup to queue NetworkRegHandler.registerMessage through
 * enqueueWork, but only when the static flag forC is true; with its initial false value,
 * construction registers nothing.
 */
package top.elrivex.digi_tsuuruzu;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.elrivex.digi_tsuuruzu.network.NetworkRegHandler;

@Mod(Digi_tsuuruzu.MOD_ID)
@Mod.EventBusSubscriber(modid = Digi_tsuuruzu.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Digi_tsuuruzu  {
    public static final String MOD_ID = "digi_tsuuruzu";
    public static boolean forC = false;

    public Digi_tsuuruzu() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // forC is read once here, so setting it true after construction adds no listener.
        if (forC) {
            modEventBus.addListener(this::onCommonSetup);
        }
    }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        if (forC) {
            event.enqueueWork(NetworkRegHandler::registerMessage);
        }
    }

}
