package top.elrivex.digi_tsuuruzu;

import host.Console1165;
import net.minecraftforge.fml.network.NetworkRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Runs the mod for Minecraft 1.16.5 in the console server, as a player would. */
class ModConsoleTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Console1165 console;

    @BeforeEach
    void start() throws Exception {
        NetworkRegistry.CHANNELS.clear();
        console = new Console1165(new PrintStream(printed, true, "UTF-8"));
        console.start(Digi_tsuuruzu.class.getName(), "top.elrivex.digi_tsuuruzu.commands.DTrCommandsBitsAndDigitrs");
        run("Alice", "Bob");
    }

    /** Feeds the lines and returns what they printed, one line after another. */
    private String run(String... lines) throws Exception {
        printed.reset();
        for (String line : lines) {
            console.line(line);
        }
        return printed.toString("UTF-8").trim().replace(System.lineSeparator(), "|");
    }

    @Test
    void startOpensTheChannel() {
        assertEquals("1", NetworkRegistry.CHANNELS.get("digi_tsuuruzu:main").protocolVersion);
    }

    @Test
    void toSimpAndToTradTakeTheirOwnBranch() throws Exception {
        assertEquals("[to Bob] 亚古兽|[to Bob] 亞古獸",
                run("Bob digitr toSimp \"亞古獸\"", "Bob /digitr toTrad \"亚古兽\""));
    }

    @Test
    void digiName() throws Exception {
        assertEquals("[to Alice] gabumon|[to Alice] No Digimon found by that name",
                run("Alice digitr digiName \"加布\"", "Alice digitr digiName \"悟空\""));
    }

    @Test
    void paybitsMovesTheBits() throws Exception {
        assertEquals("[to Alice] §aYou paid 30 bits to Bob|[to Bob] §aYou received 30 bits from Alice"
                        + "|[to Alice] §a bits balance: -30|[to Bob] §a bits balance: 30",
                run("Alice paybits Bob 30", "Alice bitsto bal", "Bob bitsto bal"));
    }

    @Test
    void paybitsRefusesAnUnknownPlayer() throws Exception {
        assertEquals("[error Alice] No player was found", run("Alice paybits Carol 5"));
    }

    @Test
    void bitstoOwnBits() throws Exception {
        assertEquals("[to Bob] §a bits balance: 50|[to Bob] §a bits balance: 30",
                run("Bob bitsto add 50", "Bob bitsto take 20"));
    }

    @Test
    void bitstoANamedPlayersBits() throws Exception {
        assertEquals("[to Bob] §aAlice bits balance: 40|[to Bob] §aAlice bits balance: 15|[to Bob] §aAlice bits balance: 15",
                run("Bob bitsto player Alice add 40", "Bob bitsto player Alice take 25", "Bob bitsto player Alice bal"));
    }
}
