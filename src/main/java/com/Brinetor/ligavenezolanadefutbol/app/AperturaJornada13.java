/*
 * Shows one round's match list. onCreate starts a background task that fetches a JSON array from
 * url through JSONParser, copies six text fields of each object into a map in jsonlist, and binds
 * those maps to list rows. doInBackground fills jsonlist, and onPostExecute reads it afterwards on
 * the main thread, as AsyncTask orders them, so rows are bound only once parsing has ended.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AperturaJornada13 extends ListActivity{

    /**
     * Only this string ties the screen to its round; doInBackground reads it directly, since
     * execute is called with no arguments.
     */
    private static String url = "http://torneo.example/aperturajornada13.php";

    /**
     * Each tag is both the JSON key read below and the map key SimpleAdapter binds from, so
     * renaming one changes both.
     */
    private static final String TAG_EQUIPO1 = "nombre1";
    private static final String TAG_EQUIPO2 = "nombre2";
    private static final String TAG_HORA = "hora";
    private static final String TAG_DIA = "dia";
    private static final String TAG_FECHA_NUMERO = "fecha";
    private static final String TAG_SEDE = "localia";

    /**
     * Written by the task and then read by the adapter; one task runs per activity instance, so
     * each new instance starts from an empty list.
     */
    ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

    /**
     * Set in the task's constructor rather than in onCreate; onPostExecute uses it for both the
     * adapter and the toast.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android refuses window feature requests once content
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.torneo);

        // Runs once per onCreate, so every new instance of the screen downloads the round again.
        new GetJSONActivity(this).execute();
    }

    /**
     * Fetches and parses off the main thread; onPostExecute then binds the collected rows on the
     * main thread.
     */
    private class GetJSONActivity extends AsyncTask<String, Void, String> {

        private ListActivity activity;

        public GetJSONActivity(ListActivity activity){
            this.activity = activity;
            context = activity;
        }

        @Override
        protected String doInBackground(String... args) {

            JSONParser jParser = new JSONParser();

            // In JSONParser every failure yields an empty array, so an unreachable server makes
            // the loop run zero times, the result is Exito and the screen shows an empty list with
            // no toast.
            JSONArray json = jParser.GetJSONfromUrl(url);

            // An empty array leaves jsonlist empty and still returns "Exito".
            for(int i = 0; i < json.length(); i++){

                try{

                    // getJSONObject also throws JSONException when an element is not an object,
                    // which takes the same early return as a missing key.
                    JSONObject c = json.getJSONObject(i);
                    // getString converts non-string values, so a numeric fecha of 3 is stored as
                    // the text "3".
                    String equipo1 = c.getString(TAG_EQUIPO1);
                    String equipo2 = c.getString(TAG_EQUIPO2);
                    String fecha = c.getString(TAG_FECHA_NUMERO);
                    String hora = c.getString(TAG_HORA);
                    String sede = c.getString(TAG_SEDE);
                    String dia = c.getString(TAG_DIA);

                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put(TAG_EQUIPO1, equipo1);
                    map1.put(TAG_EQUIPO2, equipo2);
                    map1.put(TAG_FECHA_NUMERO,fecha);
                    map1.put(TAG_HORA, hora);
                    map1.put(TAG_SEDE, sede);
                    map1.put(TAG_DIA, dia);
                    jsonlist.add(map1);
                }
                catch (JSONException e){
                    // A missing key in any object ends the loop; rows added before it stay in
                    // jsonlist and are still shown.
                    e.printStackTrace();
                    // Example: with three objects where the second lacks hora, one row is shown
                    // and onPostExecute toasts this message.
                    return "Error creando variables";
                }
            }
            return "Exito";
        }

        @Override
        protected void onPostExecute(String result) {

            // The key and view id arrays pair by position, e.g. nombre1 to R.id.equipo and localia
            // to R.id.sede.
            ListAdapter adapter = new SimpleAdapter(context, jsonlist, R.layout.torneo_items, new String[] {TAG_EQUIPO1, TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA, TAG_SEDE,
                    TAG_DIA}, new int[] {
                    R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede, R.id.dia});
            setListAdapter(adapter);
            // Any result other than Exito is shown word for word as the toast text.
            if (!result.equals("Exito")) {
                Toast.makeText(context, result, Toast.LENGTH_LONG).show();
            }
            getListView();
        }
    }
}
