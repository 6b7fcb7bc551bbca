/*
 * Handles player login and logout events. Login stores the player and world, resets main window
 * page 1 when nothing is being placed, may drop an explorer item and may show the window; logout
 * resets page 1 and clears the player. A static flag, read through isLoggedIn, records whether a
 * player is logged in.
 */
package app.mod;

import de.dravonor.ism.ISMMain;

import app.blockstate.WorldHelper;
import builder.FrameBuilder;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import settings.Settings;

import ui3.MainFrame;
import ui3.ProgressManager;

public class WorldEventHandler {
	private static boolean loggedIn;
	
	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		loggedIn = true;
		WorldHelper.setPlayer(event.player);
		
		//set current world
		WorldHelper.setWorld(event.player.field_70170_p);
		
		// Page 1 is left open while placing, but the placement position still moves to the player
		// either way.
		if (MainFrame.getCurrentIndex() == 1) {
			if (!ProgressManager.isPlacing()) {
				MainFrame.openPageAt(-1);
			}
			
			ProgressManager.setPosition(WorldHelper.getPlayerPos());
		}
		
		//give the explorer depending on the dropExpl setting
		final String dropMode = Settings.getString("dropExpl");
		// anyGM drops for every player, creative needs func_184812_l_ to be true, and any other
		// value such as noGM drops nothing.
		if (dropMode.equals("anyGM") || (dropMode.equals("creative") && event.player.func_184812_l_())) {
			//if there is already an explorer then don't drop another one
			boolean flagExp = true;
			for (int i = 0; i < event.player.field_71071_by.func_70302_i_() && flagExp; i++) {
				if (event.player.field_71071_by.func_70301_a(i).func_77973_b().func_77658_a().equals(ISMMain.explorerItem.func_77658_a())) {
					flagExp = false;
				}
			}
			
			if (flagExp) {
				WorldHelper.dropItem(ISMMain.explorerItem);
			}
		}
		
		if (Settings.getString("openWin").equals("world")) {
			MainFrame.showFrame();
		}
	}
	
	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		loggedIn = false;
		if (MainFrame.getCurrentIndex() == 1) {
			MainFrame.openPageAt(-1);
		}
		
		WorldHelper.setPlayer(null);
		FrameBuilder.flush();
	}
	
	public static boolean isLoggedIn() {
		return loggedIn;
	}
	
}
