/* Stand-in (stubs/) for PermissionsEx: a player's groups, read from plugins/PermissionsEx/permissions.yml. */
package ru.tehkode.permissions;

import java.util.List;

public class PermissionUser {
	private final List<String> groups;

	public PermissionUser(List<String> groups) {
		this.groups = groups;
	}

	/** Group names compare without case. */
	public boolean inGroup(String groupName) {
		// Direct groups only; PermissionsEx checks inheritance too.
		for (String group : groups) {
			if (group.equalsIgnoreCase(groupName)) {
				return true;
			}
		}
		return false;
	}
}
