/*
 * Registers three chat command trees with the server's Brigadier dispatcher when the command
 * registration event fires. "digitr" converts text between simplified and traditional Chinese, and
 * maps a Chinese Digimon name to its registered name through CN_Supports. "paybits" moves Bits
 * from the caller to another player. "bitsto" reads and edits the Bits balance of the caller or of
 * a named player. Each balance is the DigimobsPlayerData fetched from PlayerDataHandler's shared
 * instance, read with getBits and written back with setBits, and each result is reported in chat.
 */
package top.elrivex.digi_tsuuruzu.commands;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import mod.cyan.digimobs.banktest.DigimobsPlayerData;
import mod.cyan.digimobs.banktest.PlayerDataHandler;
import mod.cyan.digimobs.util.CommandChatHandler;

import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

import top.elrivex.digi_tsuuruzu.tools.CN_Supports;

/**
 * The annotation puts the static handler below on the Forge event bus, so no instance of this
 * class is created or registered by hand.
 */
@Mod.EventBusSubscriber
public class DTrCommandsBitsAndDigitrs {
    /**
     * Builds all three trees each time the event fires. Each executes lambda reads its arguments
     * back by the names given to the argument nodes, so renaming a node without renaming the
     * matching getString, getInteger or getPlayer call breaks the command when it runs.
     */
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // Permission level 0 lets any player run the digitr subcommands.
        // StringArgumentType.string() takes one word or a quoted phrase, so text with spaces must
        // be wrapped in double quotes.
        event.getDispatcher().register(Commands.func_197057_a("digitr")
                .requires(source -> source.func_197034_c(0))
                .then(Commands.func_197057_a("toSimp")
                        .then(Commands.func_197056_a("str", StringArgumentType.string())
                                .executes(source -> {
                                    // The caller must be a player. From the console or a command
                                    // block this call throws, and the command fails before any
                                    // text is converted.
                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                    // The converted text goes back only to the caller, as a plain
                                    // text message with the nil UUID as sender.
                                    me.func_145747_a(ITextComponent.func_244388_a(CN_Supports.toSimple(StringArgumentType.getString(source.copyFor(source.getSource()),"str"))), Util.field_240973_b_);
                                    return 0;
                                }))
                )
                .then(Commands.func_197057_a("toTrad")
                        .then(Commands.func_197056_a("str", StringArgumentType.string())
                                .executes(source -> {
                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                    // Unlike toSimp, this branch calls the opencc4j converter
                                    // directly instead of going through CN_Supports.
                                    me.func_145747_a(ITextComponent.func_244388_a(ZhConverterUtil.toTraditional(StringArgumentType.getString(source.copyFor(source.getSource()),"str"))), Util.field_240973_b_);
                                    return 0;
                                }))
                )
                .then(Commands.func_197057_a("digiName")
                        .then(Commands.func_197056_a("name", StringArgumentType.string())
                                .executes(source -> {
                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                    // dname is reassigned below to hold whatever ends up in chat:
                                    // either the matched registered name or the localized
                                    // not-found text.
                                    String dname = StringArgumentType.getString(source.copyFor(source.getSource()),"name");
                                    // The name is simplified first so that traditional input
                                    // matches the same keys. The key is the CN_Supports unicode
                                    // string of the whole name.
                                    String unicodeName = CN_Supports.stringToUnicode(CN_Supports.toSimple(dname));
                                    // The array check guards valueOf, which throws
                                    // IllegalArgumentException for a key with no enum constant of
                                    // exactly that name. The lookup therefore works only while
                                    // every array entry has a constant of the same name.
                                    if(ArrayUtils.contains(CN_Supports.digimonChineseNames, unicodeName)){
                                        dname = CN_Supports.ChineseDigimonSwitch.valueOf(unicodeName).func_176610_l();
                                    } else {
                                        // Retry with the "兽" suffix appended
                                        unicodeName = CN_Supports.stringToUnicode(CN_Supports.toSimple(dname)) + "517D";
                                        // The appended 517D forms a valid key only when
                                        // stringToUnicode writes each character in that same form.
                                        // If the retry also misses, the caller gets the localized
                                        // not-found text instead of an error.
                                        if (ArrayUtils.contains(CN_Supports.digimonChineseNames, unicodeName)){
                                            dname = CN_Supports.ChineseDigimonSwitch.valueOf(unicodeName).func_176610_l();
                                        }else{
                                            // No Digimon found.
                                            dname = new TranslationTextComponent("no.digimon.found.name").getString();
                                        }
                                    }
                                    // The result goes only to the caller through
                                    // CommandChatHandler, with the caller's own UUID as the sender
                                    // id.
                                    CommandChatHandler.sendChat(me, me.func_110124_au(), dname);
                                    return 0;
                                }))
                )
        );
        // Level 0 lets any player pay. The count node's minimum of 0 rejects negative amounts at
        // parse time, so a payment can never pull Bits from the target.
        event.getDispatcher().register(Commands.func_197057_a("paybits")
                .requires(source -> source.func_197034_c(0))
                .then(Commands.func_197056_a("player", EntityArgument.func_197086_a())
                        .then(Commands.func_197056_a("count", IntegerArgumentType.integer(0))
                                .executes(source -> {
                                    // EntityArgument.player() resolves the selector to exactly one
                                    // player. A selector matching several players or none fails
                                    // before any balance is read.
                                    PlayerEntity targetP = EntityArgument.func_197089_d(source.copyFor(source.getSource()),"player");
                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                    // Both balances are fetched before the check, the target's
                                    // first. The count is read again from the context at each use
                                    // below, and each read returns the same parsed value.
                                    DigimobsPlayerData capYou = PlayerDataHandler.getInstance().getPlayerData(targetP).getData(DigimobsPlayerData.class);
                                    DigimobsPlayerData capMe = PlayerDataHandler.getInstance().getPlayerData(me).getData(DigimobsPlayerData.class);
                                    // Bits move only when the payer holds at least count. For
                                    // example, a payer with 30 Bits who pays 50 changes nothing,
                                    // gets no message, and the command still returns 1. A payer
                                    // with 80 Bits who pays 50 gives the target 50 and keeps 30.
                                    if (capMe.getBits()>=IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count")) {
                                        capYou.setBits(capYou.getBits()+IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count"));
                                        capMe.setBits(capMe.getBits()-IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count"));
                                        // The payer's confirmation starts with the green colour
                                        // code §a, puts the amount between two translation keys,
                                        // and ends with the target's display name.
                                        CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+new TranslationTextComponent("bitspay.txt").getString()+IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count")+new TranslationTextComponent("bitspayfor.txt").getString()+ targetP.func_200200_C_().getString());
                                        // The target's notice uses the payer's UUID as sender and
                                        // ends with the payer's display name rather than the
                                        // target's.
                                        CommandChatHandler.sendChat(targetP, me.func_110124_au(), "§a"+new TranslationTextComponent("bitsgetpay.txt").getString()+IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count")+new TranslationTextComponent("bitsgetpayfrom.txt").getString()+ me.func_200200_C_().getString());
                                    }
                                    return 1;
                                })
                        )
                )
        );
        // Level 2 limits bitsto to operators. bal, add and take act on the caller's own balance,
        // while the player branch applies the same three actions to a chosen player and reports
        // only to the caller.
        event.getDispatcher().register(Commands.func_197057_a("bitsto")
                .requires(source -> source.func_197034_c(2))
                .then(Commands.func_197057_a("bal")
                        .executes(source -> {
                            ServerPlayerEntity me = source.getSource().func_197035_h();
                            DigimobsPlayerData myData = PlayerDataHandler.getInstance().getPlayerData(me).getData(DigimobsPlayerData.class);
                            // Shows the stored balance as the translated label, a space, then the
                            // number.
                            CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+new TranslationTextComponent("bitsbal.txt").getString()+" " + myData.getBits());
                            return 1;
                        })
                )
                .then(
                        Commands.func_197057_a("add")
                                .then(Commands.func_197056_a("count", IntegerArgumentType.integer(0))
                                        .executes(source -> {
                                            ServerPlayerEntity me = source.getSource().func_197035_h();
                                            DigimobsPlayerData myData = PlayerDataHandler.getInstance().getPlayerData(me).getData(DigimobsPlayerData.class);
                                            // Adds count to the caller's balance, then reports the
                                            // total read back with getBits, so the chat shows what
                                            // was stored.
                                            myData.setBits(myData.getBits()+IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count"));
                                            CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+new TranslationTextComponent("bitsbal.txt").getString()+" " + myData.getBits());
                                            return 1;
                                        })
                                )
                )
                .then(
                        Commands.func_197057_a("take")
                                .then(Commands.func_197056_a("count", IntegerArgumentType.integer(0))
                                        .executes(source -> {
                                            ServerPlayerEntity me = source.getSource().func_197035_h();
                                            DigimobsPlayerData myData = PlayerDataHandler.getInstance().getPlayerData(me).getData(DigimobsPlayerData.class);
                                            // Subtracts count from the caller's balance, then
                                            // reports the value read back from getBits after the
                                            // write.
                                            myData.setBits(myData.getBits()-IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count"));
                                            CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+new TranslationTextComponent("bitsbal.txt").getString()+" " + myData.getBits());
                                            return 1;
                                        })
                                )
                )
                .then(
                        Commands.func_197057_a("player")
                                .then(Commands.func_197056_a("player", EntityArgument.func_197086_a())
                                        .then(Commands.func_197057_a("bal")
                                                .executes(source -> {
                                                    // The target's name comes before the label so the
                                                    // caller can tell whose balance is shown. The target
                                                    // receives no notice.
                                                    PlayerEntity targetP = EntityArgument.func_197089_d(source.copyFor(source.getSource()),"player");
                                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                                    DigimobsPlayerData targetData = PlayerDataHandler.getInstance().getPlayerData(targetP).getData(DigimobsPlayerData.class);
                                                    CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+targetP.func_200200_C_().getString()+new TranslationTextComponent("bitsbal.txt").getString()+" " + targetData.getBits());
                                                    return 1;
                                                })
                                        )
                                        .then(
                                                Commands.func_197057_a("add")
                                                        .then(Commands.func_197056_a("count", IntegerArgumentType.integer(0))
                                                                .executes(source -> {
                                                                    PlayerEntity targetP = EntityArgument.func_197089_d(source.copyFor(source.getSource()),"player");
                                                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                                                    DigimobsPlayerData targetData = PlayerDataHandler.getInstance().getPlayerData(targetP).getData(DigimobsPlayerData.class);
                                                                    // Uses the same arithmetic as the caller's own add
                                                                    // branch, applied to the target's data. The report
                                                                    // goes to the caller only.
                                                                    targetData.setBits(targetData.getBits()+IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count"));
                                                                    CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+targetP.func_200200_C_().getString()+new TranslationTextComponent("bitsbal.txt").getString()+" " + targetData.getBits());
                                                                    return 1;
                                                                })
                                                        )
                                        )
                                        .then(
                                                Commands.func_197057_a("take")
                                                        .then(Commands.func_197056_a("count", IntegerArgumentType.integer(0))
                                                                .executes(source -> {
                                                                    PlayerEntity targetP = EntityArgument.func_197089_d(source.copyFor(source.getSource()),"player");
                                                                    ServerPlayerEntity me = source.getSource().func_197035_h();
                                                                    DigimobsPlayerData targetData = PlayerDataHandler.getInstance().getPlayerData(targetP).getData(DigimobsPlayerData.class);
                                                                    // Mirrors the add branch with subtraction, and the
                                                                    // target is not told of the change.
                                                                    targetData.setBits(targetData.getBits()-IntegerArgumentType.getInteger(source.copyFor(source.getSource()),"count"));
                                                                    CommandChatHandler.sendChat(me, me.func_110124_au(), "§a"+targetP.func_200200_C_().getString()+new TranslationTextComponent("bitsbal.txt").getString()+" " + targetData.getBits());
                                                                    return 1;
                                                                })
                                                        )
                                        )
                                )
                )
        );
    }
}
