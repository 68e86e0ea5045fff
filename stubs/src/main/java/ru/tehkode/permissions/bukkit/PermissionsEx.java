/* Stand-in (stubs/) for PermissionsEx: groups come from plugins/PermissionsEx/permissions.yml,
 * written as users: <name or uuid>: group: [Admin, ...]; a player named in no group is in "default". */
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	public static PermissionUser getUser(Player player) {
		YamlConfiguration permissions = YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx/permissions.yml"));
		Object groups = permissions.get("users." + player.getName() + ".group");
		if (groups == null) {
			groups = permissions.get("users." + player.getUniqueId() + ".group");
		}
		List<String> names = new ArrayList<String>();
		if (groups instanceof List) {
			for (Object group : (List<?>) groups) {
				names.add(String.valueOf(group));
			}
		} else if (groups != null) {
			names.add(groups.toString());
		}
		return new PermissionUser(names.isEmpty() ? Collections.singletonList("default") : names);
	}
}
