// Example host (part of no game or loader): does the host's part with the stand-ins. It loads a @Mod class
// as Forge does, makes a world and a player, logs the player in and plays the player's typed actions.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLStateEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class ExampleHost {
    private static final String USAGE = "explorer|placer left|right X Y Z, show X Y Z, logout, login, quit";

    public final World world = new World();
    public final EntityPlayer player = new EntityPlayer(world);
    private String modId;
    private boolean loggedIn;

    /** Forge's part: makes the mod, fills its @Mod.Instance fields, hands pre-init and init to its @Mod.EventHandler methods. */
    public Object loadMod(String className) throws Exception {
        Class<?> type = Class.forName(className);
        modId = type.getAnnotation(Mod.class).modid();
        Object mod = type.newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.setAccessible(true);
                field.set(Modifier.isStatic(field.getModifiers()) ? null : mod, mod);
            }
        }
        post(mod, new FMLPreInitializationEvent(Side.CLIENT));
        post(mod, new FMLInitializationEvent(Side.CLIENT));
        return mod;
    }

    private static void post(Object mod, FMLStateEvent event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                method.invoke(mod, event);
        }
    }

    public void login() {
        loggedIn = true;
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logout() {
        loggedIn = false;
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    /** The player stands at x y z and clicks with the mod's item "item_" + name. */
    public void click(String name, boolean left, int x, int y, int z) {
        Item item = Item.field_150901_e.getObject(new ResourceLocation(modId, "item_" + name));
        player.setPosition(x, y, z);
        if (left) {
            // a hit runs on the client and on the server of a single-player game, so the item hears it twice
            item.func_77644_a(new ItemStack(item), new EntityPlayer(world), player);
            item.func_77644_a(new ItemStack(item), new EntityPlayer(world), player);
        } else {
            item.func_77659_a(world, player, EnumHand.MAIN_HAND);
        }
    }

    public String show(int x, int y, int z) {
        return String.valueOf(world.getBlockState(new BlockPos(x, y, z)));
    }

    /** Reads one action a line until "quit" or the end of the input. */
    public void play(BufferedReader in) throws IOException {
        System.out.println(USAGE);
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].equals("quit")) {
                    return;
                } else if (w[0].equals("login")) {
                    login();
                } else if (w[0].equals("logout")) {
                    logout();
                } else if (w[0].equals("show") && w.length == 4) {
                    System.out.println(show(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
                } else if ((w[0].equals("explorer") || w[0].equals("placer")) && w.length == 5
                        && (w[1].equals("left") || w[1].equals("right"))) {
                    // as in the game, a logged-out player uses no item
                    if (!loggedIn) {
                        System.out.println("The player is logged out.");
                        continue;
                    }
                    click(w[0], w[1].equals("left"), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                } else if (!w[0].isEmpty()) {
                    System.out.println(USAGE);
                }
            } catch (NumberFormatException e) {
                System.out.println(USAGE);
            }
        }
    }

    /** args: the @Mod class, de.dravonor.ism.ISMMain when none is given */
    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        host.loadMod(args.length > 0 ? args[0] : "de.dravonor.ism.ISMMain");
        host.player.setPosition(0, 64, 0);
        host.login();
        host.play(new BufferedReader(new InputStreamReader(System.in)));
        System.exit(0);
    }
}
