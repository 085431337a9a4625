package host;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Forge's mod loading: builds each @Mod class, registers each @Mod.EventBusSubscriber
 * class on its bus, reads the mod's en_us.json, posts FMLCommonSetupEvent and runs its queued work,
 * then posts the server's RegisterCommandsEvent.
 */
public final class ModLoader {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private ModLoader() {
    }

    /** The text of a translation key, or the key itself when no mod gives one. */
    public static String translate(String key) {
        return LANGUAGE.getOrDefault(key, key);
    }

    public static void load(Object registerCommandsEvent, String... classNames) throws Exception {
        EventBus modBus = new EventBus();
        EventBus forgeBus = new EventBus();
        for (String className : classNames) {
            Class<?> type = Class.forName(className);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
            }
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                readLanguage(type, mod.value());
                // All mods share this one mod bus, unlike Forge, where each mod gets its own.
                new FMLJavaModLoadingContext(modBus).makeCurrent();
                type.getConstructor().newInstance();
            }
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        forgeBus.post(registerCommandsEvent);
    }

    private static void readLanguage(Class<?> mod, String modId) throws Exception {
        try (InputStream in = mod.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in != null) {
                Map<String, String> texts = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
                LANGUAGE.putAll(texts);
            }
        }
    }
}
