/* Stand-in (stubs/): a scoreboard; an entry shows once its score is set, the sidebar lists the highest first. */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class StandInBoard implements Scoreboard {
	private final Map<String, Obj> objectives = new LinkedHashMap<String, Obj>();

	private final class Obj implements Objective {
		final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
		String displayName;
		DisplaySlot slot;

		Obj(String name) {
			displayName = name;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		/**
		 * Two objectives can hold the same slot here, and the first one registered is shown,
		 * whereas in Bukkit, giving a slot to one objective takes it from the other.
		 */
		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		public Score getScore(final String entry) {
			return new Score() {
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}

		public Scoreboard getScoreboard() {
			return StandInBoard.this;
		}
	}

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Obj objective = new Obj(name);
		objectives.put(name, objective);
		return objective;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	private Objective getObjective(DisplaySlot slot) {
		for (Obj objective : objectives.values()) {
			if (objective.slot == slot) {
				return objective;
			}
		}
		return null;
	}

	public void resetScores(String entry) {
		for (Obj objective : objectives.values()) {
			objective.scores.remove(entry);
		}
	}

	/** The title of the objective shown there, then its entries, highest score first. */
	List<String> lines(DisplaySlot slot) {
		Obj objective = (Obj) getObjective(slot);
		if (objective == null) {
			return Collections.emptyList();
		}
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(objective.scores.entrySet());
		Collections.sort(entries, (a, b) -> b.getValue() - a.getValue());
		List<String> lines = new ArrayList<String>();
		lines.add(objective.displayName);
		for (Map.Entry<String, Integer> entry : entries) {
			lines.add(entry.getKey());
		}
		return lines;
	}
}
