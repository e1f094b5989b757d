/*
 * Censors chat: if the lowercased message contains a listed word, the event is cancelled and the
 * player re-sends the message with that word masked.
 */
package MidnightBlue;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSwear implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		String[] curse = { "bastard", "prick", "douche", "twat", "dick", "cock", "shit", "fuck", "cunt", "bitch", "whore", "nigger", "slut", "pussy" };
		Player player = event.getPlayer();
		String message = event.getMessage().toLowerCase();
		for (String word : curse) {
			if (message.contains(word)) {
				event.setCancelled(true);
				// Each character becomes a red asterisk followed by white, so a four-letter word
				// shows as four stars; the resent text stays lowercase.
				player.chat(message.replaceAll(word, word.replaceAll(".", ChatColor.RED + "*" + ChatColor.WHITE)));
				// Only the first matching word is masked.
				break;
			}
		}
	}

}
