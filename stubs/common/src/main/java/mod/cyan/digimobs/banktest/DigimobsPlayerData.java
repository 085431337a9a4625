package mod.cyan.digimobs.banktest;

/** Stand-in for the Digimobs mod's player data: the bits a player holds. */
public class DigimobsPlayerData {
    private int bits;

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }
}
