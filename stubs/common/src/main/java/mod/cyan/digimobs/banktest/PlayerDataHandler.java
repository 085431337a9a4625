package mod.cyan.digimobs.banktest;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for the Digimobs mod's player data store: one data set per player, kept while they are. */
public class PlayerDataHandler {
    private static final PlayerDataHandler INSTANCE = new PlayerDataHandler();
    private final Map<Object, PlayerData> players = new WeakHashMap<>();

    public static PlayerDataHandler getInstance() {
        return INSTANCE;
    }

    public PlayerData getPlayerData(Object player) {
        return players.computeIfAbsent(player, p -> new PlayerData());
    }

    public static class PlayerData {
        private final DigimobsPlayerData digimobs = new DigimobsPlayerData();

        public <T> T getData(Class<T> type) {
            return type.cast(digimobs);
        }
    }
}
