/*
 * Hooks the mod into client start-up: it registers the config first, then binds the subtitle
 * packet's codec and handler to its channel.
 */
package me.telnero.subtitlemod;

import commonnetwork.api.Network;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.telnero.subtitlemod.Client.ClientConfig;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint: loads the config and listens for subtitles on SubtitlePacket.CHANNEL.
 */
public class SubtitleModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AutoConfig.register(ClientConfig.class, GsonConfigSerializer::new);
        // Network decodes each arrival with decode and passes the result, with its side, to
        // handle. The test shows that a SERVER-side context draws nothing.
        Network.registerPacket(SubtitlePacket.CHANNEL, SubtitlePacket.class, SubtitlePacket::encode, SubtitlePacket::decode, SubtitlePacket::handle);
    }
}
