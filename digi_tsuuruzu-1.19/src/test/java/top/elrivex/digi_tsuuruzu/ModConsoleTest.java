/*
 * Exercises the mod on the 1.19 console host the way players would: each test gets a fresh console
 * that loads the mod class and its command class, makes Alice an operator and lets Bob join at
 * level 0, then feeds lines and compares what is printed.
 */
package top.elrivex.digi_tsuuruzu;

import host.Console119;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/** Runs the mod for Minecraft 1.19 in the console server, as a player would. */
class ModConsoleTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * JUnit 5 makes a new instance per test method by default, so each test gets its own console
     * and output buffer.
     */
    private final Console119 console = new Console119(new PrintStream(printed, true, StandardCharsets.UTF_8));

    @BeforeEach
    void start() throws Exception {
        console.start(Digi_tsuuruzu.class.getName(), "top.elrivex.digi_tsuuruzu.commands.DTrCommandsBitsAndDigitrs");
        run("op Alice", "Bob");
    }

    /** Feeds the lines and returns what they printed, joined by "|". */
    private String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            console.line(line);
        }
        // Decoded as UTF-8 to match the stream; trim drops the last line break and the others
        // become |, so no output reads "".
        return new String(printed.toByteArray(), StandardCharsets.UTF_8).trim().replace(System.lineSeparator(), "|");
    }

    @Test
    void startRegistersCommandsAndOpensNoChannel() {
        // Start leaves no digi_tsuuruzu:main channel, yet commands already answer, with the slash
        // stripped by the console.
        assertFalse(NetworkRegistry.CHANNELS.containsKey("digi_tsuuruzu:main"));
        assertEquals("[to Bob] 亚古兽", run("Bob /digitr toSimp \"亞古獸\""));
    }

    @Test
    void toTrad() {
        assertEquals("[to Bob] 亞古獸", run("Bob digitr toTrad \"亚古兽\""));
    }

    @Test
    void digiNameWithOrWithoutBeastInEitherScript() {
        // A traditional prefix, an unquoted full name with 兽, and an unknown name: the first two
        // find ids, the last prints a message rather than an error.
        assertEquals("[to Bob] agumon|[to Bob] gabumon|[to Bob] No Digimon found by that name",
                run("Bob digitr digiName \"亞古\"", "Bob digitr digiName 加布兽", "Bob digitr digiName \"悟空\""));
    }

    @Test
    void paybitsMovesBitsOnlyWhenTheCallerHasThem() {
        run("Alice bitsto add 50");
        assertEquals("[to Alice] §aYou paid 30 bits to Bob|[to Bob] §aYou received 30 bits from Alice",
                run("Alice paybits Bob 30"));
        // Only 20 bits remain after paying 30 of 50, so a 21-bit payment is refused silently and
        // the balances stay 20 and 30.
        assertEquals("", run("Alice paybits Bob 21"));
        assertEquals("[to Alice] §a bits balance: 20|[to Alice] §aBob bits balance: 30",
                run("Alice bitsto bal", "Alice bitsto player Bob bal"));
    }

    @Test
    void paybitsRefusesANegativeCountOrAnUnknownPlayer() {
        // The -5 is rejected while parsing the count, before the command runs; Bob, at level 0,
        // can still use paybits.
        assertEquals("[error Bob] Integer must not be less than 0, found -5|[error Bob] No player was found",
                run("Bob paybits Alice -5", "Bob paybits Carol 5"));
    }

    @Test
    void bitstoOwnBits() {
        assertEquals("[to Alice] §a bits balance: 50|[to Alice] §a bits balance: 30|[to Alice] §a bits balance: 30",
                run("Alice bitsto add 50", "Alice bitsto take 20", "Alice bitsto bal"));
    }

    @Test
    void bitstoANamedPlayersBits() {
        assertEquals("[to Alice] §aBob bits balance: 40|[to Alice] §aBob bits balance: 15|[to Alice] §aBob bits balance: 15",
                run("Alice bitsto player Bob add 40", "Alice bitsto player Bob take 25", "Alice bitsto player Bob bal"));
    }

    @Test
    void bitstoNeedsPermissionLevel2() {
        assertEquals("[error Bob] Unknown or incomplete command at 'bitsto'", run("Bob bitsto add 50"));
        // Bob's refused add left his balance at its default 0, which Alice reads as operator.
        assertEquals("[to Alice] §aBob bits balance: 0", run("Alice bitsto player Bob bal"));
    }
}
