/*
 * Shows a match schedule downloaded from a fixed endpoint as a full-screen list. onCreate sets up
 * the window and layout, then starts a background task. The task turns each object of the returned
 * JSON array into a map of six string fields in the shared jsonlist and returns a status string.
 * onPostExecute then runs on the UI thread, binds jsonlist to the row layout and shows a toast
 * when the status is not "Exito".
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

public class ClausuraJornada16 extends ListActivity {

    private static String url = "http://ligapartidos.example/clausurajornada16.php";
    /**
     * These names are used three ways: as JSON keys, as map keys and as the adapter's from-names,
     * so a rename must change all three. TAG_SEDE reads the "localia" field.
     */
    private static final String TAG_SEDE = "localia", TAG_EQUIPO1 = "equipo1", TAG_EQUIPO2 = "equipo2",
            TAG_FECHA_NUMERO = "fecha_numero", TAG_HORA = "hora", TAG_DIA = "dia";
    /**
     * The worker thread fills this in doInBackground, and the UI thread reads it in onPostExecute.
     * AsyncTask calls onPostExecute only after doInBackground returns, so the list is complete
     * when it is bound.
     */
    ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.torneo);
        new GetJSONActivity(this).execute();

    }

    private class GetJSONActivity extends AsyncTask<String, Void, String> {
        private ListActivity activity;

        public GetJSONActivity(ListActivity activity) {
            this.activity = activity;
            context = activity;
        }

        protected String doInBackground(String... args) {
            JSONParser jParser = new JSONParser();

            JSONArray json = jParser.GetJSONfromUrl(url);

            for (int i = 0; i < json.length(); i++) {
                try {
                    JSONObject c = json.getJSONObject(i);

                    String equipo1 = c.getString(TAG_EQUIPO1);
                    String equipo2 = c.getString(TAG_EQUIPO2);
                    String fecha_numero = c.getString(TAG_FECHA_NUMERO);
                    String hora = c.getString(TAG_HORA);
                    String sede = c.getString(TAG_SEDE);
                    String dia = c.getString(TAG_DIA);

                    HashMap<String, String> map = new HashMap<String, String>();


                    map.put(TAG_EQUIPO1, equipo1);
                    map.put(TAG_EQUIPO2, equipo2);
                    map.put(TAG_FECHA_NUMERO, fecha_numero);
                    map.put(TAG_HORA, hora);
                    map.put(TAG_SEDE, sede);
                    map.put(TAG_DIA, dia);

                    jsonlist.add(map);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The loop stops at the first object that fails but keeps the rows already
                    // added. For example, if the third of five objects lacks "hora", two rows
                    // appear along with the toast.
                    return "Error creando variables";

                }
            }
            return "Exito";
        }


        @Override
        protected void onPostExecute(String exito) {
            // The from-keys and view ids pair up by position, for example equipo1 to R.id.equipo
            // and localia to R.id.sede, so both arrays must keep the same order and length.
            ListAdapter adapter = new SimpleAdapter(context, jsonlist,
                    R.layout.torneo_items,
                    new String[]{TAG_EQUIPO1,
                            TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA, TAG_SEDE, TAG_DIA}, new int[]{
                    R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede,
                    R.id.dia});
            setListAdapter(adapter);
            if (!exito.equals("Exito")) {
                Toast.makeText(context, exito, Toast.LENGTH_LONG).show();
            }
            getListView();


        }

    }
}
