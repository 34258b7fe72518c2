/*
 * End-to-end JUnit 5 tests of the DMC-GUISHOP plugin: each test types lines such as "give",
 * "hold", "click", "look" and "/guishop …" into a Konsola server and checks the text it prints.
 * Before each test the plugins folder is wiped and System.out is redirected into a buffer, so the
 * plugin writes its default files anew and all console output can be read back; after each test
 * the real System.out is restored. wpisz clears the buffer before its lines, so its result holds
 * only what those lines printed. Tests that need other start conditions stop the server and build
 * a new Konsola with a string argument, and plik and zmien read or edit the plugin's files on disk
 * between steps.
 */
package pl.dorvizo.dmcguishop;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.konsola.Konsola;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Starts the plugin on the console server, with Vault and 100 of money, and plays Player1 through its lines.
class guishopTest {

    /**
     * Collects everything printed to System.out. wpisz resets it, and so do tests that read
     * startup or shutdown output directly.
     */
    private final ByteArrayOutputStream wyjscie = new ByteArrayOutputStream();
    /**
     * Holds the real System.out as it was when this instance was built, before start redirects it,
     * so koniec can put it back.
     */
    private final PrintStream konsolaSystemu = System.out;
    /**
     * Replaced by tests that stop the server and start a new one with other settings.
     */
    private Konsola serwer;

    @BeforeEach
    void start() throws Exception {
        // The path is relative to the working directory, the same folder the plugin's files are
        // read from by plik and zmien.
        Path folder = Path.of("plugins");
        if (Files.exists(folder)) {
            try (Stream<Path> pliki = Files.walk(folder)) {
                // Files.walk lists a directory before its contents, so reverse order deletes files
                // before their folders; File.delete refuses a non-empty folder. A failed delete
                // returns false and is ignored.
                pliki.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // Autoflush and UTF-8 let wpisz decode the buffer right after each line. The redirect must
        // come before the server starts, or startup messages would reach the real console.
        System.setOut(new PrintStream(wyjscie, true, UTF_8));
        // Built only after the wipe, so the plugin starts with no files and writes its defaults.
        serwer = new Konsola();
    }

    @AfterEach
    void koniec() {
        System.setOut(konsolaSystemu);
    }

    /**
     * Runs the lines in order and returns only their output; for example wpisz("/guishop", "look")
     * returns the window that the command opened.
     */
    private String wpisz(String... linie) {
        wyjscie.reset();
        for (String linia : linie) {
            serwer.wpisz(linia);
        }
        return wyjscie.toString(UTF_8);
    }

    private static String plik(String nazwa) throws IOException {
        return Files.readString(Path.of("plugins/DMC-GUISHOP/" + nazwa));
    }

    /**
     * String.replace swaps every occurrence; if the text is absent the file is rewritten
     * unchanged, and only a later assertion shows it.
     */
    private static void zmien(String nazwa, String co, String naCo) throws IOException {
        Path sciezka = Path.of("plugins/DMC-GUISHOP/" + nazwa);
        Files.writeString(sciezka, Files.readString(sciezka).replace(co, naCo));
    }

    @Test
    void wlaczenieZapisujePlikiRazIWczytujeKategorie() throws Exception {
        assertTrue(plik("config.yml").contains("maxamountpurchase"));
        assertTrue(plik("messages.yml").contains("main-guiname"));
        assertTrue(plik("categories/test.yml").contains("IRON_INGOT"));
        // The edit and the deletion are made while the server runs; after the restart the edited
        // value survives and the category file does not come back, so defaults are not rewritten
        // over existing files.
        zmien("config.yml", "main-rows: 3", "main-rows: 2");
        Files.delete(Path.of("plugins/DMC-GUISHOP/categories/test.yml"));
        serwer.stop();
        serwer = new Konsola();
        assertTrue(plik("config.yml").contains("main-rows: 2"));
        assertFalse(new File("plugins/DMC-GUISHOP/categories/test.yml").exists());
        // With its only category file gone, the shop reports that it has no categories.
        assertTrue(wpisz("/guishop").contains("The shop has no categories yet."));
    }

    @Test
    void bezVaultWylaczaSie() throws Exception {
        serwer.stop();
        wyjscie.reset();
        // The buffer was reset before construction, so the startup text (the Vault warning and the
        // disable message) is kept and joined with the command's output.
        serwer = new Konsola("novault");
        String wynik = wyjscie.toString(UTF_8) + wpisz("/guishop");
        assertTrue(wynik.contains("You must install the Vault plugin"));
        assertTrue(wynik.contains("Plugin DMC-GUISHOP has been properly disabled."));
        // The command is answered as unknown, because the disabled plugin left nothing in the
        // server's command map.
        assertTrue(wynik.contains("Unknown command"));
    }

    @Test
    void wylaczenie() {
        wyjscie.reset();
        serwer.stop();
        assertTrue(wyjscie.toString(UTF_8).contains("Plugin DMC-GUISHOP has been properly disabled."));
    }

    @Test
    void sklepIKategoria() {
        String glowny = wpisz("/guishop", "look");
        assertTrue(glowny.contains("Window: Shop\n  0: CHEST x1"));
        String kategoria = wpisz("click 0", "look");
        assertTrue(kategoria.contains("Window: Shop category\n  0: IRON_INGOT x1 [, Buy price: 10, Sell price: 4]"));
        assertTrue(wpisz("close", "/guishop test", "look").contains("Window: Shop category"));
        // A category name that does not exist opens the main shop window instead.
        assertTrue(wpisz("/guishop nothing", "look").contains("Window: Shop\n"));
        // After deop the category permission is missing, so the command sends the permission
        // message and shows the main shop.
        String bezPrawa = wpisz("deop", "/guishop test", "look");
        assertTrue(bezPrawa.contains("You need the permission: guishop.category.test"));
        assertTrue(bezPrawa.contains("Window: Shop\n"));
    }

    @Test
    void pomocTylkoDlaAdmina() {
        assertTrue(wpisz("/guishop help").contains("/guishop add <category>"));
        assertFalse(wpisz("deop", "/guishop help").contains("Admin commands"));
    }

    @Test
    void dodawanieItemu() throws Exception {
        wpisz("give DIAMOND 5", "/guishop cc gems 5");
        // "10,5" is read with a decimal comma and stored as 10.5, and "-" marks the item as not
        // for sale, as the stored lore shows.
        assertTrue(wpisz("/guishop add gems 10,5 -").contains("The item has been added."));
        assertTrue(plik("categories/gems.yml").contains("type: DIAMOND\n    amount: 1"));
        assertTrue(plik("categories/gems.yml").contains("'§7Buy price: 10.5'\n      - §cNot for sale"));
        assertTrue(wpisz("/guishop gems", "look").contains("0: DIAMOND x1 [, Buy price: 10.5, Not for sale]"));
        assertTrue(wpisz("/guishop add gems 1").contains("Usage: /guishop add"));
        assertTrue(wpisz("/guishop add main 1 1").contains("cannot be added to or removed from the main shop"));
        assertTrue(wpisz("/guishop add tools 1 1").contains("This category does not exist."));
        assertTrue(wpisz("/guishop add gems 1 1").contains("already in the category"));
        // STONE goes into slot 1 and is held, so the held item is not the DIAMOND already in the
        // category and the price check is reached.
        assertTrue(wpisz("give STONE 1", "hold 1", "/guishop add gems ten 1").contains("must be numbers"));
        assertTrue(wpisz("/guishop add gems - -").contains("must be for purchase, for sale or both"));
    }

    @Test
    void pelnaKategoria() throws Exception {
        // One row gives nine slots; the seventh added item (i = 6) is refused, so the default
        // category leaves exactly six slots free.
        zmien("config.yml", "category-rows: 6", "category-rows: 1");
        wpisz("/guishop reload");
        String[] typy = {"STONE", "DIRT", "OAK_LOG", "GOLD_INGOT", "DIAMOND", "EMERALD", "APPLE"};
        for (int i = 0; i < typy.length; i++) {
            // Each type is new to the category and lands in slot i, which is then held, so each
            // add fails only when the window is full.
            wpisz("give " + typy[i] + " 1", "hold " + i);
            String wynik = wpisz("/guishop add test 1 1");
            assertTrue(wynik.contains(i < 6 ? "The item has been added." : "The category is full."), wynik);
        }
    }

    @Test
    void usuwanieItemu() throws Exception {
        wpisz("give IRON_INGOT 3");
        assertTrue(wpisz("/guishop remove test").contains("The item has been removed."));
        assertFalse(plik("categories/test.yml").contains("IRON_INGOT"));
        // The bracketed lore marks a shop entry, so only an IRON_INGOT offered in the window would
        // match.
        assertFalse(wpisz("/guishop test", "look").contains("IRON_INGOT x1 ["));
        assertTrue(wpisz("/guishop remove test").contains("This item is not in the category."));
        assertTrue(wpisz("/guishop remove").contains("Usage: /guishop remove"));
        assertTrue(wpisz("/guishop remove main").contains("cannot be added to or removed from the main shop"));
        assertTrue(wpisz("/guishop remove tools").contains("This category does not exist."));
    }

    @Test
    void plikKategoriiPoUsunieciuIPrzeladowaniu() throws Exception {
        // Slots: STONE 0, DIRT 1, APPLE 2. STONE and DIRT are added, STONE is removed, APPLE is
        // added, then the plugin reloads.
        wpisz("give STONE 1", "give DIRT 1", "give APPLE 1", "/guishop cc rocks 2",
                "/guishop add rocks 1 1", "hold 1", "/guishop add rocks 2 2", "hold 0", "/guishop remove rocks",
                "hold 2", "/guishop add rocks 3 3", "/guishop reload");
        String wynik = wpisz("/guishop rocks", "look");
        // After reload the remaining items close up: DIRT moves from the second slot to slot 0 and
        // APPLE fills slot 1.
        assertTrue(wynik.contains("0: DIRT x1") && wynik.contains("1: APPLE x1") && !wynik.contains("STONE x1 ["), wynik);
        wpisz("hold 1", "/guishop remove rocks", "hold 2", "/guishop remove rocks", "/guishop reload");
        assertFalse(wpisz("/guishop rocks", "look").contains(" ["));
        // Once the last item is removed and the plugin reloads, the file keeps no item entries.
        assertFalse(plik("categories/rocks.yml").contains("items:\n  '"));
    }

    @Test
    void tworzenieKategorii() throws Exception {
        // The empty hand is checked before the arguments; each later failing call leaves gems
        // uncreated, so the final call can still succeed.
        assertTrue(wpisz("/guishop cc gems 5").contains("You must hold an item in your hand."));
        wpisz("give DIAMOND 1");
        assertTrue(wpisz("/guishop cc test 5").contains("This category already exists."));
        assertTrue(wpisz("/guishop cc gems 0").contains("a number above 0"));
        assertTrue(wpisz("/guishop cc gems 27").contains("within the rows of the main shop"));
        // The short form answers with the createcategory usage, so both forms reach the same
        // handler.
        assertTrue(wpisz("/guishop cc gems").contains("Usage: /guishop createcategory"));
        assertTrue(wpisz("/guishop createcategory gems 5").contains("The category has been created."));
        assertTrue(plik("categories/gems.yml").contains("amount: 5"));
        assertTrue(wpisz("/guishop", "look").contains("4: DIAMOND x1 [, Click to open the category gems]"));
    }

    @Test
    void usuwanieKategoriiPoPrzeladowaniu() {
        // Reloading first checks that a category read back from disk can still be deleted.
        wpisz("/guishop reload");
        assertTrue(wpisz("/guishop rc test").contains("The category has been deleted."));
        assertFalse(new File("plugins/DMC-GUISHOP/categories/test.yml").exists());
        assertFalse(wpisz("/guishop", "look").contains("CHEST"));
        assertTrue(wpisz("/guishop removecategory test").contains("This category does not exist."));
        assertTrue(wpisz("/guishop rc").contains("Usage: /guishop removecategory"));
    }

    @Test
    void przeladowanie() throws Exception {
        zmien("messages.yml", "'&8Shop'", "'&8Market'");
        assertTrue(wpisz("/guishop reload").contains("The shop has been reloaded."));
        // The window title follows the edited messages file; the colour code does not appear in
        // the title.
        assertTrue(wpisz("/guishop", "look").contains("Window: Market"));
    }

    @Test
    void oknaKupnaISprzedazy() {
        assertTrue(wpisz("/guishop test", "click 0", "look").contains("Window: Buy an item\n  13: IRON_INGOT"));
        assertTrue(wpisz("/guishop test", "click 0 right", "look").contains("Window: Sell an item\n  13: IRON_INGOT"));
        // Slot 2 of the default category is not for purchase, and slot 1 is not for sale.
        assertTrue(wpisz("/guishop test", "click 2").contains("This item is not for purchase."));
        assertTrue(wpisz("click 1 right").contains("This item is not for sale."));
    }

    @Test
    void kupno() {
        wpisz("/guishop test", "click 0", "click 30", "click 30 right", "click 30");
        String wynik = wpisz("click 32 right", "click 30", "look");
        // Nine items at a buy price of 10 cost 90.0.
        assertTrue(wynik.contains("41: LIME_WOOL x1 \"Buy\" [, Amount: 9, Price: 90.0]"), wynik);
        assertTrue(wpisz("click 30").contains("You do not have enough money."));
        String kupione = wpisz("click 41", "look");
        assertTrue(kupione.contains("Player1has purchased 9 IRON_INGOT for 90.0$"));
        assertTrue(kupione.contains("You bought the items."));
        // The balance drops from 100 to 10.0 (100 − 90), and the nine ingots go to slot 0.
        assertTrue(kupione.contains("No window is open.\nInventory (held slot 0):\n  0: IRON_INGOT x9\nMoney: 10.0"));
    }

    @Test
    void kupnoDoLimituIZaDrogo() throws Exception {
        serwer.stop();
        // The argument sets the starting money; with 5000 the amount stops at 64, which costs
        // 640.0 at 10 each.
        serwer = new Konsola("5000");
        wpisz("/guishop test", "click 0", "click 33", "click 33");
        assertTrue(wpisz("look").contains("Amount: 64, Price: 640.0]"));
        serwer.stop();
        serwer = new Konsola("5");
        String wynik = wpisz("/guishop test", "click 0", "click 41", "look");
        // With 5.0, even one item at 10 is refused, and the balance is left unchanged.
        assertTrue(wynik.contains("You do not have enough money.") && wynik.contains("Money: 5.0"), wynik);
    }

    @Test
    void kupnoZPelnymEkwipunkiem() {
        // 2240 stone is 35 stacks of 64, which fills the inventory, leaving only the 60 ingots in
        // slot 0 able to grow.
        wpisz("give IRON_INGOT 60", "give STONE 2240", "/guishop test", "click 0", "click 30");
        String wynik = wpisz("click 41", "look");
        assertTrue(wynik.contains("[World] 5 IRON_INGOT dropped on the ground"), wynik);
        // 64 kept plus 5 dropped is 69, so 9 were bought on top of the 60, costing 90.
        assertTrue(wynik.contains("0: IRON_INGOT x64"));
        wpisz("/guishop test", "click 0");
        wynik = wpisz("click 41", "look");
        assertTrue(wynik.contains("[World] 1 IRON_INGOT dropped on the ground"));
        assertTrue(wynik.contains("Your inventory is full"));
        // The second purchase adds one more ingot for 10, which has no room, so it is dropped; the
        // money ends at 100 − 90 − 10 = 0.0.
        assertTrue(wynik.contains("Money: 0.0"));
    }

    @Test
    void sprzedaz() {
        wpisz("give IRON_INGOT 5", "/guishop test", "click 0 right");
        assertTrue(wpisz("click 30").contains("You do not have enough of this item."));
        // The refused click leaves the amount at the 5 held; 5 at a sell price of 4 gives 20.0.
        assertTrue(wpisz("look").contains("Amount: 5, Price: 20.0]"));
        String sprzedane = wpisz("click 41", "look");
        assertTrue(sprzedane.contains("Player Player1 sold 5 IRON_INGOT for 20.0$"));
        assertTrue(sprzedane.contains("You sold the items."));
        // Selling empties the inventory and adds 20 to the starting 100.
        assertTrue(sprzedane.contains("Inventory (held slot 0):\nMoney: 120.0"));
        assertTrue(wpisz("/guishop test", "click 0 right", "click 41").contains("You do not have enough of this item."));
    }

    @Test
    void anulujIWroc() {
        assertTrue(wpisz("/guishop test", "click 0", "click 39", "look").contains("No window is open."));
        // Slot 39 of the buy window closes it, and slot 40 of the sell window goes back to the
        // main shop.
        assertTrue(wpisz("/guishop test", "click 0 right", "click 40", "look").contains("Window: Shop\n"));
    }
}
