package com.lorlelin.groupSigns;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class GroupSigns extends JavaPlugin {
	public void onEnable() {
			Logger log = this.getLogger();
			log.info("GroupSigns enabled");
			SignWatcher sw = new SignWatcher(this);
			sw.die();
	}
	public void onDisable() {
				Logger log = this.getLogger();
				log.info("GroupSigns disabled");
	}
}
