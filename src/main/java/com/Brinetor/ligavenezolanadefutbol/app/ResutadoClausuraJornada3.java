/*
 * Lists the entries of a JSON array in a full-screen ListView. onCreate sets up the window and
 * layout, then starts a background task that reads the array from url and turns each element into
 * a map of eight string fields. The maps gather in the shared jsonlist. onPostExecute then binds
 * that list to R.layout.resultado_items through a SimpleAdapter, pairing each key with the view id
 * at the same position in its array. The task hands back a status string, and any value other than
 * "Exito" is shown as a toast once the list is set.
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

public class ResutadoClausuraJornada3 extends ListActivity {
     
    // Array de HashMap para llenar el ListView
    ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
    // URL del archivo PHP
    private static String url = "http://resultados.example/clausurajornada3.php";
    // JSON Nombre de las etiquetas necesarios para obtener los resultados
    private static final String TAG_EQUIPO1 = "nombre1";
    private static final String TAG_EQUIPO2 = "nombre2";
    private static final String TAG_FECHA_NUMERO = "fecha";
    private static final String TAG_HORA = "hora";
    private static final String TAG_SEDE = "localia";
    private static final String TAG_GOL1 = "gol1";
    private static final String TAG_GOL2 = "gol2";
    /**
     * These keys are declared in a different order from the columns. Display order comes from each
     * key's position in the adapter's from array, which must stay aligned with the int array of
     * view ids.
     */
    private static final String TAG_DIA = "dia";
    
    
    /**
     * The task's constructor sets this to the activity itself, and onPostExecute reads it for both
     * the adapter and the toast.
     */
    private Context context;
 
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        // This must run before setContentView below, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.torneo);  
    
        // LLamando al AsyncTask que obtendra el Json
        new GetJSONActivity(this).execute();
    }
 
    private class GetJSONActivity extends AsyncTask<String, Void, String> {
        
        private ListActivity activity;
 
        // Constructor
        public GetJSONActivity(ListActivity activity) {
            this.activity = activity;
            // This fills the outer context field on the UI thread, inside onCreate, before either
            // task callback can read it.
            context = activity;
        }
         
        /**
         * Obtiene el JSON y llena la lista en segundo plano
         * */
        @Override
        protected String doInBackground(String... args) {
            // This runs on the worker thread, so the fetch does not hold up the UI. jsonlist is
            // written only here and read in onPostExecute, which AsyncTask runs afterwards on the
            // UI thread.
            JSONParser jParser = new JSONParser();
            JSONArray json = jParser.GetJSONfromUrl(url);
            
            // Pasar por todos los resultados
            for(int i = 0; i < json.length(); i++){
                try {
                    // getString throws JSONException when a key is absent. On Android a non-string
                    // value is coerced, so a goal count of 1 comes back as "1".
                    JSONObject c = json.getJSONObject(i);
                    // Almacenando cada elemento en una variable
                    String equipo = c.getString(TAG_EQUIPO1);
                    String equipo2 = c.getString(TAG_EQUIPO2);
                    String fecha = c.getString(TAG_FECHA_NUMERO);
                    String hora = c.getString(TAG_HORA);
                    String localia = c.getString(TAG_SEDE);
                    String dia = c.getString(TAG_DIA);
                    String gol1 = c.getString(TAG_GOL1);
                    String gol2 = c.getString(TAG_GOL2);
                         
                    // Crear nuevo HashMap
                    HashMap<String, String> map = new HashMap<String, String>();
                         
                    // Añadiendo cada nodo al HashMap key => value
                    map.put(TAG_EQUIPO1, equipo);
                    map.put(TAG_EQUIPO2, equipo2);
                    map.put(TAG_FECHA_NUMERO, fecha);
                    map.put(TAG_HORA, hora);
                    map.put(TAG_SEDE, localia);
                    map.put(TAG_DIA, dia);
                    map.put(TAG_GOL1, gol1);
                    map.put(TAG_GOL2, gol2);
                         
                    // Añadiendo HashMap al ArrayList
                    jsonlist.add(map);
                     
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    // Returning ends the whole loop at the first bad element, but rows already
                    // added stay. With 9 elements and the 6th lacking dia, rows 1 to 5 are listed
                    // and this message appears as a toast.
                    return "Error creando variables";
                }
            }
            // This is reached only when every element parsed. An empty array also ends here,
            // giving an empty list and no toast.
            return "Exito";
        }
        /**
         * Después de completar el trabajo en segundo plano,
         * 
         * */
         @Override
         protected void onPostExecute(String strFromDoInBg) {
            /**
             * Actualización dentro del ListView
             * * */
             ListAdapter adapter = new SimpleAdapter(context, jsonlist,
                       R.layout.resultado_items, new String[] { TAG_EQUIPO1,
                                                                TAG_EQUIPO2,
                                                                TAG_FECHA_NUMERO,
                                                                TAG_HORA,
                                                                TAG_SEDE,
                                                                TAG_DIA,
                                                                TAG_GOL1,
                                                                TAG_GOL2}, new int[] {
                       R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede, R.id.dia, R.id.gol1,
                       R.id.gol2 });
             // actualizado el listview con los resultados
             setListAdapter(adapter);
             // The adapter is already set, so partial rows appear even after a failure. This
             // literal must match the success string returned above exactly, or every run would
             // show a toast.
             if (!strFromDoInBg.equals("Exito")) {
                 Toast.makeText(context, strFromDoInBg, Toast.LENGTH_LONG).show();
             }
            
             getListView();
         }
         
    }

}
