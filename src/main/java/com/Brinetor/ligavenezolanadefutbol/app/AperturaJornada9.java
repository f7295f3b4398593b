/*
 * Loads one round's fixtures from a fixed address and lists them full screen. onCreate sets up the
 * window, inflates the layout and starts GetJSONActivity. The background step reads the JSON array
 * into jsonlist. Back on the UI thread, onPostExecute hands jsonlist to a SimpleAdapter and shows
 * a toast unless every object was read.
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

public class AperturaJornada9 extends ListActivity {

    private static final String TAG_FECHA_NUMERO = "fecha";
    private static final String TAG_HORA = "hora";
    private static final String TAG_SEDE = "localia";
    private static final String TAG_EQUIPO1 = "nombre1";
    private static final String TAG_EQUIPO2 = "nombre2";
    private static final String TAG_DIA = "dia";

    private Context context;

    private static String url = "http://scores.example/aperturajornada9.php";

    /**
     * Holds one map per match, keyed by the TAG constants; the background step writes it and
     * onPostExecute reads it afterwards.
     */
    ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.torneo);
        // Every onCreate starts a fresh download into this activity's own jsonlist.
        new GetJSONActivity(this).execute();
    }

    private class GetJSONActivity extends AsyncTask<String, Void, String>
    {
        private ListActivity activity;

        public GetJSONActivity(ListActivity activity)
        {
            this.activity = activity;
            context = activity;
        }

        @Override
        protected String doInBackground(String...args)
        {
            JSONParser jParser = new JSONParser();
            JSONArray json = jParser.GetJSONfromUrl(url);

            // Returned unchanged when parsing fails, and onPostExecute then shows it as a toast.
            String sucess = "Error creando variables";
            try
            {
                for(int i = 0; i < json.length(); i++)
                {
                    // A row is added only after all six fields of an object are read, so an object
                    // missing any field adds nothing and ends the loop: with eight objects and the
                    // sixth incomplete, five rows are shown.
                    JSONObject c =json.getJSONObject(i);
                    String equipo1 = c.getString(TAG_EQUIPO1);
                    String equipo2 = c.getString(TAG_EQUIPO2);
                    String fecha = c.getString(TAG_FECHA_NUMERO);
                    String hora = c.getString(TAG_HORA);
                    String sede = c.getString(TAG_SEDE);
                    String dia = c.getString(TAG_DIA);

                    HashMap<String,String> map = new HashMap<String, String>();
                    map.put(TAG_EQUIPO1, equipo1);
                    map.put(TAG_EQUIPO2, equipo2);
                    map.put(TAG_FECHA_NUMERO, fecha);
                    map.put(TAG_HORA, hora );
                    map.put(TAG_SEDE, sede);
                    map.put(TAG_DIA, dia);
                    jsonlist.add(map);

                }
                sucess = "Exito";
            } catch(JSONException e ){
                e.printStackTrace();
            }
            return sucess;
        }
        @Override
        protected void onPostExecute(String sucess)
        {
            // Position n in the key array feeds view id n, so a field added here needs a matching
            // id in the same slot.
            ListAdapter adapter = new SimpleAdapter(
                    context,
                    jsonlist,
                    R.layout.torneo_items,
                    new String[]{TAG_EQUIPO1, TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA, TAG_SEDE, TAG_DIA},
                    new int[] {R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede, R.id.dia}
            );
            setListAdapter(adapter);
            // Any value other than the success string, including a partial load, produces the
            // toast while the rows already read stay visible.
            if (!sucess.equals("Exito")) {
                Toast.makeText(context, sucess, Toast.LENGTH_LONG).show();
            }
            getListView();
        }
    }
}
