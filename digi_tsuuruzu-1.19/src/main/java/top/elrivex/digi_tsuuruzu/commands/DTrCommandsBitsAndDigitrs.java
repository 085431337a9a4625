/*
 * Registers three command trees with the Brigadier dispatcher when RegisterCommandsEvent fires:
 * digitr converts text between Chinese scripts and looks up names, paybits moves bits from the
 * source's ServerPlayer to a player argument, and bitsto reads or changes a bits balance for the
 * source's ServerPlayer or for a named player. Every executor gets a ServerPlayer from m_81375_ on
 * the source and passes its reply Component to m_213846_. Balances are read and written with
 * getBits and setBits on the DigimobsPlayerData that PlayerDataHandler returns for a player.
 * Handlers read arguments by name, so each name given to m_82129_ must match the one used in
 * getString or getInteger.
 */
package top.elrivex.digi_tsuuruzu.commands;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import mod.cyan.digimobs.banktest.DigimobsPlayerData;
import mod.cyan.digimobs.banktest.PlayerDataHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

import top.elrivex.digi_tsuuruzu.tools.CN_Supports;

@Mod.EventBusSubscriber
public class DTrCommandsBitsAndDigitrs {
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event){
        // The requires predicate on the root literal gates all three digitr subcommands at once,
        // using the same m_6761_(0) check as paybits.
        event.getDispatcher().register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("digitr").requires(
                                source -> source.m_6761_(0))
                        .then(Commands.m_82127_("toSimp").then(Commands.m_82129_("str", StringArgumentType.string())
                                .executes(arg -> {
                                    // Each executor builds its argument lookup with
                                    // arg.copyFor(arg.getSource()), which keeps the same source,
                                    // so getString still reads the parsed str argument.
                                    ServerPlayer player = arg.getSource().m_81375_();
                                    // toSimp goes through CN_Supports.toSimple, while toTrad below
                                    // calls ZhConverterUtil.toTraditional directly; both arguments
                                    // use StringArgumentType.string(), so input containing spaces
                                    // must be quoted.
                                    player.m_213846_(Component.m_130674_(
                                            CN_Supports.toSimple(
                                                    StringArgumentType.getString(
                                                            arg.copyFor(arg.getSource()), "str"))));
                                    // This value becomes the Brigadier command result; the digitr
                                    // branches return 0, while the bits branches return 1.
                                    return 0;
                                })))
                        .then(Commands.m_82127_("toTrad").then(Commands.m_82129_("str", StringArgumentType.string())
                                .executes(arg -> {
                                    ServerPlayer player = arg.getSource().m_81375_();
                                    player.m_213846_(Component.m_130674_(
                                            ZhConverterUtil.toTraditional(
                                                    StringArgumentType.getString(
                                                            arg.copyFor(arg.getSource()), "str"))));
                                    return 0;
                                })))
                        .then(Commands.m_82127_("digiName").then(Commands.m_82129_("name", StringArgumentType.string())
                                .executes(arg -> {
                                    ServerPlayer player = arg.getSource().m_81375_();
                                    String str = StringArgumentType.getString(arg.copyFor(arg.getSource()), "name");
                                    // The lookup key is the input converted to simplified form and
                                    // then encoded by stringToUnicode, so simplified and
                                    // traditional spellings of a name produce the same key.
                                    String unicodeName = CN_Supports.stringToUnicode(CN_Supports.toSimple(str));
                                    // The array check comes first because valueOf throws
                                    // IllegalArgumentException for a key that is not a
                                    // ChineseDigimonSwitch constant, so every entry of
                                    // digimonChineseNames must also be a constant name.
                                    if (ArrayUtils.contains(CN_Supports.digimonChineseNames, unicodeName)) {
                                        // The reply is m_7912_ of the matching enum constant,
                                        // replacing the user's input in str.
                                        str = CN_Supports.ChineseDigimonSwitch.valueOf(unicodeName).m_7912_();
                                    } else {
                                        // retry with U+517D appended to the name
                                        unicodeName = CN_Supports.stringToUnicode(CN_Supports.toSimple(str)) + "517D";
                                        // The suffix is concatenated to the already encoded key
                                        // rather than to the raw name, and the same array check
                                        // again guards valueOf.
                                        if (ArrayUtils.contains(CN_Supports.digimonChineseNames, unicodeName)) {
                                            str = CN_Supports.ChineseDigimonSwitch.valueOf(unicodeName).m_7912_();
                                        } else {
                                            // When both keys miss, the reply is the getString of
                                            // the Component that m_237115_ builds from the key
                                            // no.digimon.found.name.
                                            str = Component.m_237115_("no.digimon.found.name").getString();
                                        }
                                    }
                                    player.m_213846_(Component.m_130674_(str));
                                    return 0;
                                })
                        ))
        );
        // paybits uses integer(0) for count, so a negative amount is rejected during parsing;
        // player takes the argument type from m_91449_.
        event.getDispatcher().register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("paybits").requires(
                                source -> source.m_6761_(0))
                        .then(Commands.m_82129_("player", EntityArgument.m_91449_()).then(Commands.m_82129_("count", IntegerArgumentType.integer(0)
                        ).executes(arg ->{
                            Player player = EntityArgument.m_91474_(arg.copyFor(arg.getSource()), "player");
                            ServerPlayer serverPlayer = arg.getSource().m_81375_();
                            // capYou belongs to the player argument, and capMe belongs to the
                            // source's ServerPlayer.
                            DigimobsPlayerData capYou = PlayerDataHandler.getInstance().getPlayerData(player)
                                    .getData(DigimobsPlayerData.class);
                            DigimobsPlayerData capMe = PlayerDataHandler.getInstance().getPlayerData(serverPlayer)
                                    .getData(DigimobsPlayerData.class);
                            // count is fetched again for each use. For example, if capMe has 50
                            // and count is 20, the check passes, capYou gains 20 and capMe drops
                            // to 30; with a count of 60 nothing changes.
                            if (capMe.getBits()>=IntegerArgumentType.getInteger(arg.copyFor(arg.getSource()),"count")){
                                capYou.setBits(capYou.getBits()+IntegerArgumentType.getInteger(arg.copyFor(arg.getSource()),"count"));
                                capMe.setBits(capMe.getBits()-IntegerArgumentType.getInteger(arg.copyFor(arg.getSource()),"count"));
                                // The payer's message is the §a colour code, translated
                                // bitspay.txt, the count, translated bitspayfor.txt, and the
                                // recipient's m_7755_ string.
                                serverPlayer.m_213846_(Component.m_130674_("§a"+(Component.m_237115_("bitspay.txt")).getString()+IntegerArgumentType.getInteger(arg.copyFor(arg.getSource()),"count")+(Component.m_237115_("bitspayfor.txt")).getString()+player.m_7755_().getString()));
                                // The recipient's message mirrors the payer's, using
                                // bitsgetpay.txt, bitsgetpayfrom.txt and the payer's m_7755_
                                // string.
                                player.m_213846_(Component.m_130674_("§a"+(Component.m_237115_("bitsgetpay.txt")).getString()+IntegerArgumentType.getInteger(arg.copyFor(arg.getSource()),"count")+(Component.m_237115_("bitsgetpayfrom.txt")).getString()+serverPlayer.m_7755_().getString()));
                            }
                            // Returns 1 whether or not the transfer happened; when the balance
                            // check fails, neither player receives a message.
                            return 1;
                        }))));
        // bitsto is gated by m_6761_(2) instead of 0; it has bal, add and take branches for the
        // source's ServerPlayer and the same three under player for a named target.
        event.getDispatcher().register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("bitsto").requires(
                                source -> source.m_6761_(2))
                        .then(Commands.m_82127_("bal")
                                .executes(arg -> {
                                    ServerPlayer serverPlayer = arg.getSource().m_81375_();
                                    DigimobsPlayerData cap = PlayerDataHandler.getInstance().getPlayerData(serverPlayer)
                                            .getData(DigimobsPlayerData.class);
                                    // The reply is §a, translated bitsbal.txt, a space and the
                                    // current balance.
                                    serverPlayer.m_213846_(Component.m_130674_("§a"+(Component.m_237115_("bitsbal.txt")).getString()+" "+cap.getBits()));
                                    return 1;
                                }))
                        .then(Commands.m_82127_("add").then(Commands.m_82129_("count", IntegerArgumentType.integer(0))
                                        .executes(arg ->{
                                            ServerPlayer serverPlayer = arg.getSource().m_81375_();
                                            DigimobsPlayerData cap = PlayerDataHandler.getInstance().getPlayerData(serverPlayer)
                                                    .getData(DigimobsPlayerData.class);
                                            // The new balance is old plus count, so a balance of
                                            // 100 with a count of 25 becomes 125; the reply reads
                                            // the balance back after setBits.
                                            cap.setBits(cap.getBits()+IntegerArgumentType.getInteger(
                                                    arg.copyFor(arg.getSource()),"count"));
                                            serverPlayer.m_213846_((Component.m_130674_(
                                                    "§a"+
                                                    (Component.m_237115_("bitsbal.txt")).getString()+" "+
                                                    cap.getBits())));
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("take").then(Commands.m_82129_("count", IntegerArgumentType.integer(0))
                                .executes(arg ->{
                                    ServerPlayer serverPlayer = arg.getSource().m_81375_();
                                    DigimobsPlayerData cap = PlayerDataHandler.getInstance().getPlayerData(serverPlayer)
                                            .getData(DigimobsPlayerData.class);
                                    // The new balance is old minus count, so a balance of 10 with
                                    // a count of 25 passes -15 to setBits, and the reply shows
                                    // that value.
                                    cap.setBits(cap.getBits()-IntegerArgumentType.getInteger(
                                            arg.copyFor(arg.getSource()),"count"));
                                    serverPlayer.m_213846_((Component.m_130674_(
                                            "§a"+
                                            (Component.m_237115_("bitsbal.txt")).getString()+" "+
                                                    cap.getBits())));
                                    return 1;
                                })))
                        .then(Commands.m_82127_("player")
                                .then(Commands.m_82129_("player", EntityArgument.m_91449_()).then(Commands.m_82127_("bal")
                                        .executes(arg -> {
                                            // The player branches read and write the target
                                            // player's data, but the reply still goes to the
                                            // source's ServerPlayer, prefixed with the target's
                                            // m_7755_ string.
                                            Player player = EntityArgument.m_91474_(
                                                    arg.copyFor(arg.getSource()), "player");
                                            ServerPlayer serverPlayer = arg.getSource().m_81375_();
                                            DigimobsPlayerData cap = PlayerDataHandler.getInstance().getPlayerData(player)
                                                    .getData(DigimobsPlayerData.class);
                                            serverPlayer.m_213846_(
                                                    Component.m_130674_("§a"+player.m_7755_().getString()+(Component.m_237115_("bitsbal.txt")).getString()+" "+cap.getBits())
                                            );
                                            return 1;
                                        }))
                                        .then(Commands.m_82127_("add").then(Commands.m_82129_("count", IntegerArgumentType.integer(0))
                                                .executes(arg ->{
                                                    Player player = EntityArgument.m_91474_(
                                                            arg.copyFor(arg.getSource()), "player");
                                                    ServerPlayer serverPlayer = arg.getSource().m_81375_();
                                                    DigimobsPlayerData cap = PlayerDataHandler.getInstance().getPlayerData(player)
                                                            .getData(DigimobsPlayerData.class);
                                                    // Same arithmetic as the self add branch, applied to
                                                    // the target's DigimobsPlayerData.
                                                    cap.setBits(cap.getBits()+IntegerArgumentType.getInteger(
                                                            arg.copyFor(arg.getSource()),"count"));
                                                    serverPlayer.m_213846_((Component.m_130674_(
                                                            "§a"+
                                                                    player.m_7755_().getString()+
                                                                    (Component.m_237115_("bitsbal.txt")).getString()+" "+
                                                                    cap.getBits())));
                                                    return 1;
                                                })))
                                        .then(Commands.m_82127_("take").then(Commands.m_82129_("count", IntegerArgumentType.integer(0))
                                                .executes(arg ->{
                                                    Player player = EntityArgument.m_91474_(
                                                            arg.copyFor(arg.getSource()), "player");
                                                    ServerPlayer serverPlayer = arg.getSource().m_81375_();
                                                    DigimobsPlayerData cap = PlayerDataHandler.getInstance().getPlayerData(player)
                                                            .getData(DigimobsPlayerData.class);
                                                    // Same subtraction as the self take branch, applied
                                                    // to the target's DigimobsPlayerData, with the same
                                                    // reply format as the target's add branch.
                                                    cap.setBits(cap.getBits()-IntegerArgumentType.getInteger(
                                                            arg.copyFor(arg.getSource()),"count"));
                                                    serverPlayer.m_213846_((Component.m_130674_(
                                                            "§a"+
                                                                    player.m_7755_().getString()+
                                                                    (Component.m_237115_("bitsbal.txt")).getString()+" "+
                                                                    cap.getBits())));
                                                    return 1;
                                                })))
                                )
                        )
        );
    }
}
