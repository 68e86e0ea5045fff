/*
 * Builds a fixed-size 550x350 Swing window titled "LobbySystem" that stays hidden after
 * construction and holds one "Online:" label.
 */
package de.norrilor.guiprogramm;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.bukkit.event.Listener;

public class Gui extends JFrame implements Listener {

	JLabel onlineplayers;

	public Gui() {
		setTitle("LobbySystem");
		setSize(550, 350);
		setResizable(false);
		// With a null layout, the label's position comes only from its setBounds call below.
		setLayout(null);
		setLocationRelativeTo(null);
		setVisible(false);

		onlineplayers = new JLabel();
		onlineplayers.setBounds(10, 10, 80, 25);
		onlineplayers.setText("Online:");
		add(onlineplayers);

	}

}
