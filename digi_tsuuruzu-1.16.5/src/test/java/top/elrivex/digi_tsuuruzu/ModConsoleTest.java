/*
 * Exercises the mod end to end on the 1.16.5 console host: before each test a fresh console loads
 * the mod class and its command class, Alice becomes an operator and Bob joins at level 0, and
 * each test feeds player lines and compares the chat and error lines printed.
 */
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
    /**
     * Collects all console output; run clears it first, so the join lines from setup never reach
     * an assertion.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Console1165 console;

    @BeforeEach
    void start() throws Exception {
        // CHANNELS is a static map shared by all tests, so it is emptied before start registers
        // the channel again.
        NetworkRegistry.CHANNELS.clear();
        console = new Console1165(new PrintStream(printed, true, "UTF-8"));
        console.start(Digi_tsuuruzu.class.getName(), "top.elrivex.digi_tsuuruzu.commands.DTrCommandsBitsAndDigitrs");
        run("op Alice", "Bob");
    }

    /** Feeds the lines and returns what they printed, one line after another. */
    private String run(String... lines) throws Exception {
        printed.reset();
        for (String line : lines) {
            console.line(line);
        }
        // trim removes the final line break and the rest become |, so two messages read "a|b" and
        // no output reads "".
        return printed.toString("UTF-8").trim().replace(System.lineSeparator(), "|");
    }

    @Test
    void startOpensTheChannel() {
        assertEquals("1", NetworkRegistry.CHANNELS.get("digi_tsuuruzu:main").protocolVersion);
    }

    @Test
    void toSimpAndToTradTakeTheirOwnBranch() throws Exception {
        // The console strips a leading slash, so both forms reach the same digitr command, which
        // Bob may use at level 0.
        assertEquals("[to Bob] 亚古兽|[to Bob] 亞古獸",
                run("Bob digitr toSimp \"亞古獸\"", "Bob /digitr toTrad \"亚古兽\""));
    }

    @Test
    void digiName() throws Exception {
        // "加布" lacks 兽 yet still finds gabumon; an unknown name answers with a chat message, not
        // an error.
        assertEquals("[to Alice] gabumon|[to Alice] No Digimon found by that name",
                run("Alice digitr digiName \"加布\"", "Alice digitr digiName \"悟空\""));
    }

    @Test
    void paybitsMovesBitsOnlyWhenTheCallerHasThem() throws Exception {
        run("Alice bitsto add 50");
        assertEquals("[to Alice] §aYou paid 30 bits to Bob|[to Bob] §aYou received 30 bits from Alice",
                run("Alice paybits Bob 30"));
        // Alice has 20 left after paying 30 of 50, so paying 21 is refused with no message, and
        // the balances below show nothing moved.
        assertEquals("", run("Alice paybits Bob 21"));
        assertEquals("[to Alice] §a bits balance: 20|[to Alice] §aBob bits balance: 30",
                run("Alice bitsto bal", "Alice bitsto player Bob bal"));
    }

    @Test
    void paybitsRefusesAnUnknownPlayer() throws Exception {
        assertEquals("[error Alice] No player was found", run("Alice paybits Carol 5"));
    }

    @Test
    void bitstoOwnBitsNeedPermissionLevel2() throws Exception {
        assertEquals("[to Alice] §a bits balance: 50|[to Alice] §a bits balance: 30",
                run("Alice bitsto add 50", "Alice bitsto take 20"));
        // Bob fails the requirement, so bitsto is hidden from him and the dispatcher reports the
        // word as unknown.
        assertEquals("[error Bob] Unknown or incomplete command at 'bitsto'", run("Bob bitsto add 50"));
    }

    @Test
    void bitstoANamedPlayersBits() throws Exception {
        assertEquals("[to Alice] §aBob bits balance: 40|[to Alice] §aBob bits balance: 15|[to Alice] §aBob bits balance: 15",
                run("Alice bitsto player Bob add 40", "Alice bitsto player Bob take 25", "Alice bitsto player Bob bal"));
    }
}
