/*
 * Forge mod entry point: the constructor adds a common-setup listener to the mod event bus when
 * forC is set, and that setup queues network message registration.
 */
package top.elrivex.digi_tsuuruzu;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.elrivex.digi_tsuuruzu.network.NetworkRegHandler;

@Mod(Digi_tsuuruzu.MOD_ID) // 模组入口
@Mod.EventBusSubscriber(modid = Digi_tsuuruzu.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Digi_tsuuruzu {

    public static final String MOD_ID = "digi_tsuuruzu";
    /**
     * Read in the constructor, so it must be set before the mod is constructed for the listener to
     * be added.
     */
    public static boolean forC = true;

    public Digi_tsuuruzu() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        if (forC) {
            modEventBus.addListener(this::onCommonSetup);
        }
    }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        if (forC) {
            // enqueueWork runs registerMessage on the main thread after the parallel setup phase,
            // not on a loader worker thread.
            event.enqueueWork(NetworkRegHandler::registerMessage);
        }
    }
}
