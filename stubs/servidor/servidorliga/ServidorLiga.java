// Stand-in for the league's server, which can't be had here. It serves the JSON arrays that the
// app's screens ask for, computed from a plain data file (one match a line, see partidos.txt).
// Run alone:  java stubs/servidor/servidorliga/ServidorLiga.java PORT DATAFILE
// The app reaches it as its HTTP proxy (http.proxyHost/http.proxyPort), so it answers any host and
// routes on the last segment of the path:
//   aperturajornadaN.php, clausurajornadaN.php (N 1 to 17)   that round's matches
//   tablaapertura.php, tablaclausura.php, tablaacumulada.php  standings from the played matches
package servidorliga;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServidorLiga {

    private static final Pattern JORNADA = Pattern.compile("(apertura|clausura)jornada(\\d+)\\.php");
    private static final Pattern TABLA = Pattern.compile("tabla(apertura|clausura|acumulada)\\.php");

    /** One line of the data file. Both goals are empty while the match is not played. */
    static class Partido {
        String torneo, local, visitante, fecha, dia, hora, localia, gol1, gol2;
        int jornada;

        boolean jugado() {
            return !gol1.isEmpty() && !gol2.isEmpty();
        }
    }

    static class Fila {
        String nombre;
        int pj, pg, pe, pp, ga, ge;

        int df() {
            return ga - ge;
        }

        int ptos() {
            return 3 * pg + pe;
        }

        void suma(int favor, int contra) {
            pj++;
            ga += favor;
            ge += contra;
            if (favor > contra) {
                pg++;
            } else if (favor == contra) {
                pe++;
            } else {
                pp++;
            }
        }
    }

    private final List<Partido> partidos = new ArrayList<>();

    ServidorLiga(String datos) throws IOException {
        for (String linea : Files.readAllLines(Paths.get(datos), StandardCharsets.UTF_8)) {
            if (linea.trim().isEmpty() || linea.startsWith("#")) {
                continue;
            }
            String[] c = linea.split(";", -1);
            if (c.length != 10) {
                throw new IOException("Se esperaban 10 campos: " + linea);
            }
            Partido p = new Partido();
            p.torneo = c[0].trim();
            p.jornada = Integer.parseInt(c[1].trim());
            p.local = c[2].trim();
            p.visitante = c[3].trim();
            p.fecha = c[4].trim();
            p.dia = c[5].trim();
            p.hora = c[6].trim();
            p.localia = c[7].trim();
            p.gol1 = c[8].trim();
            p.gol2 = c[9].trim();
            partidos.add(p);
        }
    }

    /** Starts the server on 127.0.0.1 at puerto (0 takes a free port) with the matches in datos. */
    public static HttpServer iniciar(int puerto, String datos) throws IOException {
        final ServidorLiga liga = new ServidorLiga(datos);
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", intercambio -> liga.responder(intercambio));
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Uso: java ServidorLiga.java PUERTO ARCHIVO_DE_DATOS");
            System.exit(2);
        }
        HttpServer servidor = iniciar(Integer.parseInt(args[0]), args[1]);
        System.out.println("Servidor de la liga en 127.0.0.1:" + servidor.getAddress().getPort());
    }

    private void responder(HttpExchange intercambio) throws IOException {
        String ruta = intercambio.getRequestURI().getPath();
        String nombre = ruta == null ? "" : ruta.substring(ruta.lastIndexOf('/') + 1);
        String cuerpo = null;
        Matcher m = JORNADA.matcher(nombre);
        if (m.matches()) {
            int jornada = Integer.parseInt(m.group(2));
            if (jornada >= 1 && jornada <= 17) {
                cuerpo = jornada(m.group(1), jornada);
            }
        } else if ((m = TABLA.matcher(nombre)).matches()) {
            cuerpo = tabla(m.group(1));
        }
        byte[] bytes = (cuerpo == null ? "No encontrado" : cuerpo).getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type",
                cuerpo == null ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        intercambio.sendResponseHeaders(cuerpo == null ? 404 : 200, bytes.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(bytes);
        }
    }

    private String jornada(String torneo, int jornada) {
        StringBuilder json = new StringBuilder("[");
        for (Partido p : partidos) {
            if (!p.torneo.equals(torneo) || p.jornada != jornada) {
                continue;
            }
            if (json.length() > 1) {
                json.append(',');
            }
            // The fixture screens of the Clausura read equipo1, equipo2 and fecha_numero.
            json.append('{');
            campo(json, "nombre1", p.local).append(',');
            campo(json, "nombre2", p.visitante).append(',');
            campo(json, "equipo1", p.local).append(',');
            campo(json, "equipo2", p.visitante).append(',');
            campo(json, "fecha", p.fecha).append(',');
            campo(json, "fecha_numero", p.fecha).append(',');
            campo(json, "hora", p.hora).append(',');
            campo(json, "localia", p.localia).append(',');
            campo(json, "dia", p.dia).append(',');
            campo(json, "gol1", p.gol1).append(',');
            campo(json, "gol2", p.gol2).append('}');
        }
        return json.append(']').toString();
    }

    private String tabla(String cual) {
        Map<String, Fila> filas = new LinkedHashMap<>();
        for (Partido p : partidos) {
            if (!cual.equals("acumulada") && !p.torneo.equals(cual)) {
                continue;
            }
            Fila local = fila(filas, p.local);
            Fila visitante = fila(filas, p.visitante);
            if (p.jugado()) {
                int g1 = Integer.parseInt(p.gol1);
                int g2 = Integer.parseInt(p.gol2);
                local.suma(g1, g2);
                visitante.suma(g2, g1);
            }
        }
        List<Fila> orden = new ArrayList<>(filas.values());
        orden.sort((a, b) -> a.ptos() != b.ptos() ? b.ptos() - a.ptos()
                : a.df() != b.df() ? b.df() - a.df()
                : a.ga != b.ga ? b.ga - a.ga
                : a.nombre.compareTo(b.nombre));
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < orden.size(); i++) {
            Fila f = orden.get(i);
            if (i > 0) {
                json.append(',');
            }
            json.append("{\"pos\":").append(i + 1).append(',');
            campo(json, "nombre", f.nombre);
            json.append(",\"PJ\":").append(f.pj).append(",\"PG\":").append(f.pg)
                    .append(",\"PE\":").append(f.pe).append(",\"PP\":").append(f.pp)
                    .append(",\"GA\":").append(f.ga).append(",\"GE\":").append(f.ge)
                    .append(",\"DF\":").append(f.df()).append(",\"Ptos\":").append(f.ptos()).append('}');
        }
        return json.append(']').toString();
    }

    private static Fila fila(Map<String, Fila> filas, String nombre) {
        Fila f = filas.get(nombre);
        if (f == null) {
            f = new Fila();
            f.nombre = nombre;
            filas.put(nombre, f);
        }
        return f;
    }

    private static StringBuilder campo(StringBuilder json, String clave, String valor) {
        json.append('"').append(clave).append("\":\"");
        for (char ch : valor.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                json.append('\\').append(ch);
            } else if (ch < 0x20) {
                json.append(String.format("\\u%04x", (int) ch));
            } else {
                json.append(ch);
            }
        }
        return json.append('"');
    }
}
