/*
 * Converts Chinese Digimon names for lookup: toSimple turns traditional script into simplified via
 * opencc4j, and stringToUnicode encodes text the way the ChineseDigimonSwitch constants are named,
 * so an encoded name can be compared with digimonChineseNames.
 */
package top.elrivex.digi_tsuuruzu.tools;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import net.minecraft.util.StringRepresentable;

import java.util.Arrays;

public class CN_Supports {
    /** 繁体转简体 */
    public static String toSimple(String str) {
        return ZhConverterUtil.toSimple(str);
    }

    /** "U" 后接每个字的四位大写十六进制码，例如 亚古兽 为 U4E9A53E4517D */
    public static String stringToUnicode(String str) {
        StringBuilder unicode = new StringBuilder("U");
        for (char c : str.toCharArray()) {
            // %04X pads each UTF-16 char to four uppercase hex digits, so 兽 (0x517D) adds 517D and
            // an empty input returns "U".
            unicode.append(String.format("%04X", (int) c));
        }
        return unicode.toString();
    }

    /** 每个常量名是数码兽简体中文名的 stringToUnicode 编码 */
    public enum ChineseDigimonSwitch implements StringRepresentable {
        U4E9A53E4517D("agumon"),   // 亚古兽
        U52A05E03517D("gabumon"),  // 加布兽
        U6BD44E18517D("biyomon"),  // 比丘兽
        U7532866B517D("tentomon"), // 甲虫兽
        U5DF49C81517D("palmon"),   // 巴鲁兽
        U54E5739B517D("gomamon"),  // 哥玛兽
        U5DF48FBE517D("patamon"),  // 巴达兽
        U8FEA8DEF517D("gatomon");  // 迪路兽

        private final String id;

        ChineseDigimonSwitch(String id) {
            this.id = id;
        }

        @Override
        public String m_7912_() {
            return id;
        }
    }

    /**
     * Filled once, in declaration order; since each name ends with 517D, input lacking 兽 matches
     * only as a prefix.
     */
    public static final String[] digimonChineseNames =
            Arrays.stream(ChineseDigimonSwitch.values()).map(Enum::name).toArray(String[]::new);
}
