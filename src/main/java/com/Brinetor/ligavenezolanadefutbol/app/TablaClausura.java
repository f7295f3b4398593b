/*
 * Shows a full-screen football standings table. onCreate sets the layout and starts a background
 * task that downloads a JSON array from a fixed URL. The task copies ten named fields of each
 * element into a string map, appends it to the shared jsonlist and returns a status string. On the
 * UI thread it then binds jsonlist to row views through a SimpleAdapter and shows a toast unless
 * the status is "Exito".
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

public class TablaClausura extends ListActivity {
	private Context context;
	/**
	 * Holds one map per team row, keyed by the TAG_ constants; the worker thread fills it and
	 * onPostExecute reads it.
	 */
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
	private static String url = "http://ligadatos.example/tablaclausura.php";
	private static final String TAG_EQUIPO = "nombre";
	private static final String TAG_PJ = "PJ";
	private static final String TAG_PG  = "PG";
	private static final String TAG_PE = "PE";
	private static final String TAG_PP = "PP";
	private static final String TAG_GA = "GA";
	private static final String TAG_GE = "GE";
	/**
	 * The key is "DF", so both the JSON read and the adapter binding use "DF".
	 */
	private static final String TAG_DG = "DF";
	private static final String TAG_PTOS = "Ptos";
	private static final String TAG_POS = "pos";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tabla);
		new GetJSONActivity(this).execute();
		
	}
	private class GetJSONActivity extends AsyncTask<String, Void, String> {
		// Leer en segundo plano
		private ListActivity activity;

		public GetJSONActivity(ListActivity activity) {
			this.activity = activity;
			// Sets the outer activity's context field, which onPostExecute uses for the adapter
			// and the toast.
			context = activity;
		}

		protected String doInBackground(String... args) {
			JSONParser jParser = new JSONParser();
			// getting JSON string from URL
			JSONArray json = jParser.GetJSONfromUrl(url);
			// Each element must hold all ten keys, because getString throws JSONException when a
			// key is missing.
			for (int i = 0; i < json.length(); i++) {
				JSONObject c;
				try {
					c = json.getJSONObject(i);
					String vequipo = c.getString(TAG_EQUIPO);
					String vpj = c.getString(TAG_PJ);
					String vpg = c.getString(TAG_PG);
					String vpe = c.getString(TAG_PE);
					String vpp = c.getString(TAG_PP);
					String vga = c.getString(TAG_GA);
					String vge = c.getString(TAG_GE);
					String vdg = c.getString(TAG_DG);
					String vptos = c.getString(TAG_PTOS);
					String vpos = c.getString(TAG_POS);
					HashMap<String, String> map = new HashMap<String, String>();
					
					map.put(TAG_EQUIPO, vequipo);
					map.put(TAG_PJ, vpj);
					map.put(TAG_PG, vpg);
					map.put(TAG_PE, vpe);
					map.put(TAG_PP, vpp);
					map.put(TAG_GA, vga);
					map.put(TAG_GE, vge);
					map.put(TAG_DG, vdg);
					map.put(TAG_PTOS, vptos);
					map.put(TAG_POS, vpos);
					jsonlist.add(map);
				} catch (JSONException e) {
					e.printStackTrace();
					// Returning ends the loop at the first bad element but keeps rows already
					// added. For example, if element 3 lacks "Ptos", rows 0 to 2 are still shown.
					return "Error creando variables";
				}
			}
			return "Exito";
		}

		/**
		 * Runs on the UI thread after doInBackground finishes. Any rows collected before an error
		 * are still shown, and the error string is told in a toast.
		 */
		@Override
		protected void onPostExecute(String success) {

			/**
			 * Updating parsed JSON data into ListView
			 * */
			ListAdapter adapter = new SimpleAdapter(context, jsonlist,
					R.layout.tabla_items, new String[] { TAG_POS, TAG_EQUIPO, TAG_PJ, TAG_PG, TAG_PE, TAG_PP, TAG_GA, TAG_GE, TAG_DG, TAG_PTOS }, new int[] {R.id.pos,
							R.id.equipo, R.id.pj, R.id.pg, R.id.pe, R.id.pp, R.id.ga, R.id.ge, R.id.df, R.id.ptos});
			// The adapter above pairs keys with view ids by position: TAG_POS fills R.id.pos, and
			// TAG_DG ("DF") fills R.id.df.
			setListAdapter(adapter);
			if (!success.equals("Exito")) {
				Toast.makeText(context, success, Toast.LENGTH_LONG).show();
			}

			getListView();

		}

	}


}
