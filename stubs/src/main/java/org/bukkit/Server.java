// Stand-in for the Bukkit server, its plugin and services managers, and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE");
	public Server getPluginManager() {
		return this;
	}
	public Server getServicesManager() {
		return this;
	}
	public void enablePlugin(JavaPlugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}
	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}
	/**
	 * The plugin argument is ignored, whereas Bukkit records it as the listener's owner.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in registration order whatever their priority, whereas Bukkit
				// orders them by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	public <T> void register(Class<T> service, T provider) {
		services.put(service, provider);
	}
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}
	public CommandSender getConsoleSender() {
		return console;
	}
	/**
	 * Only prints the line and always returns true, while Bukkit runs the command and returns
	 * whether one was found.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		System.out.println(sender.getName() + " issued server command: " + line);
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		server.enablePlugin(plugin);
		Map<String, Player> players = new HashMap<>();
		Block block = null;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words[0].equals("vault")) {
				server.enablePlugin(new Vault());
			} else if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], words[2].equals("op"), Arrays.asList(words).subList(3, words.length)));
			} else if (words[0].equals("money")) {
				server.getRegistration(Economy.class).getProvider().depositPlayer(words[1], Double.valueOf(words[2]));
			} else if (words[0].equals("sign")) {
				String[] lines = {"", "", "", ""};
				System.arraycopy(words, 2, lines, 0, words.length - 2);
				block = new Block(new Sign(lines));
				server.callEvent(new SignChangeEvent(players.get(words[1]), block, lines));
			} else if (words[0].equals("click")) {
				server.callEvent(new PlayerInteractEvent(players.get(words[1]), Action.RIGHT_CLICK_BLOCK, block));
			}
		}
		plugin.onDisable();
	}
}
