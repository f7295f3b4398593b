/*
 * Checks under Robolectric that each league screen, opened from its launcher, shows the rows
 * expected from a fixed match file served over local HTTP. A fresh server is started before each
 * test and stopped after it. Each test compares the screen's rows as text, in order. The last test
 * breaks the data source in three ways and expects an empty list rather than a crash.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each job from its launcher screen, against the league server stand-in with src/test/resources/partidos.txt. */
@RunWith(RobolectricTestRunner.class)
public class LigaTest {

    /**
     * Reassigned inside listaVaciaSinDatos, so detiene stops whichever server is current when the
     * test ends.
     */
    private HttpServer servidor;

    @Before
    public void inicia() throws Exception {
        servidor = Inicio.servidor("src/test/resources/partidos.txt");
    }

    @After
    public void detiene() {
        servidor.stop(0);
    }

    /**
     * Table tests pass null for boton. Screens that list a round pass the name of a jornadaN
     * button.
     */
    private static List<String> muestra(String pantalla, String boton) throws Exception {
        return Inicio.pantalla(Inicio.abrir(pantalla, boton));
    }

    @Test
    public void calendarioApertura() throws Exception {
        assertEquals(Arrays.asList(
                "Alfa | Beta | 01/08/2014 | 19:00 | Estadio Uno | Viernes",
                "Gamma | Delta | 02/08/2014 | 16:00 | Estadio Tres | Sábado"),
                muestra("CalendarioApertura", "jornada1"));
    }

    @Test
    public void calendarioClausura() throws Exception {
        assertEquals(Arrays.asList(
                "Alfa | Gamma | 23/01/2015 | 20:00 | Estadio Uno | Viernes",
                "Beta | Delta | 24/01/2015 | 18:00 | Estadio Dos | Sábado"),
                muestra("CalendarioClausura", "jornada2"));
    }

    @Test
    public void resultadosApertura() throws Exception {
        // Gamma–Delta keeps its row with both goal columns blank, so a match that has not been
        // played still appears in the results.
        assertEquals(Arrays.asList(
                "Alfa | Beta | 2 | 1 | 01/08/2014 | 19:00 | Estadio Uno | Viernes",
                "Gamma | Delta |  |  | 02/08/2014 | 16:00 | Estadio Tres | Sábado"),
                muestra("ResultadoApertura", "jornada1"));
    }

    @Test
    public void resultadosClausura() throws Exception {
        assertEquals(Arrays.asList(
                "Alfa | Gamma |  |  | 23/01/2015 | 20:00 | Estadio Uno | Viernes",
                "Beta | Delta | 0 | 1 | 24/01/2015 | 18:00 | Estadio Dos | Sábado"),
                muestra("ResultadoClausura", "jornada2"));
    }

    @Test
    public void tablaApertura() throws Exception {
        // Columns read position, team, played, won, drawn, lost, for, against, difference, points.
        // For example, Alfa's 2 wins and 0 draws give 3×2+0=6 points, and 5−2 gives 3. Gamma and
        // Beta tie on 1 point; Gamma ranks higher on difference, 0 against −1.
        assertEquals(Arrays.asList(
                "1 | Alfa | 2 | 2 | 0 | 0 | 5 | 2 | 3 | 6",
                "2 | Gamma | 1 | 0 | 1 | 0 | 0 | 0 | 0 | 1",
                "3 | Beta | 2 | 0 | 1 | 1 | 1 | 2 | -1 | 1",
                "4 | Delta | 1 | 0 | 0 | 1 | 1 | 3 | -2 | 0"),
                muestra("TablaApertura", null));
    }

    @Test
    public void tablaClausura() throws Exception {
        assertEquals(Arrays.asList(
                "1 | Delta | 2 | 2 | 0 | 0 | 3 | 0 | 3 | 6",
                "2 | Alfa | 1 | 0 | 1 | 0 | 1 | 1 | 0 | 1",
                "3 | Beta | 2 | 0 | 1 | 1 | 1 | 2 | -1 | 1",
                "4 | Gamma | 1 | 0 | 0 | 1 | 0 | 2 | -2 | 0"),
                muestra("TablaClausura", null));
    }

    @Test
    public void tablaAcumulada() throws Exception {
        // Sums both tournaments: Alfa has 6+1=7 points from 2+1=3 games, and Delta has 0+6=6.
        assertEquals(Arrays.asList(
                "1 | Alfa | 3 | 2 | 1 | 0 | 6 | 3 | 3 | 7",
                "2 | Delta | 3 | 2 | 0 | 1 | 4 | 3 | 1 | 6",
                "3 | Beta | 4 | 0 | 2 | 2 | 2 | 4 | -2 | 2",
                "4 | Gamma | 2 | 0 | 1 | 1 | 0 | 2 | -2 | 1"),
                muestra("TablaAcumulada", null));
    }

    /** A failed load leaves the screen up with an empty list. */
    private static void vacia(String pantalla, String boton) throws Exception {
        // The cast requires every checked screen to be a ListActivity.
        ListActivity activity = (ListActivity) Inicio.abrir(pantalla, boton);
        assertTrue(Inicio.pantalla(activity).isEmpty());
        // An empty list must still come from an adapter that was set, not from a missing one.
        assertNotNull(activity.getListAdapter());
    }

    @Test
    public void listaVaciaSinDatos() throws Exception {
        // A round with no match.
        vacia("CalendarioApertura", "jornada17");
        // The server can't be reached.
        servidor.stop(0);
        vacia("TablaApertura", null);
        // The server answers 404, or a body that is not a JSON array.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets an HTML body, but only tablaclausura.php gets status 404. TablaClausura
        // therefore covers an error status, and TablaAcumulada covers a 200 whose body is not
        // JSON.
        servidor.createContext("/", intercambio -> {
            byte[] cuerpo = "<html>no</html>".getBytes("UTF-8");
            intercambio.sendResponseHeaders(
                    intercambio.getRequestURI().getPath().endsWith("tablaclausura.php") ? 404 : 200, cuerpo.length);
            intercambio.getResponseBody().write(cuerpo);
            intercambio.close();
        });
        servidor.start();
        // Port 0 at creation took a free port, so the proxy port is repointed at that port.
        System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
        vacia("TablaClausura", null);
        vacia("TablaAcumulada", null);
    }
}
