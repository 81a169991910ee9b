/*
 * Fetches a country list over HTTP, shows it in a RecyclerView, and hands the picked country to
 * other code through EventBus. onViewInitialized sets up the list and starts requestCountries.
 * requestCountries runs the GET on BackgroundExecutor, parses the body into the shared countryResp
 * field and sends message 111. The handler is built on the activity's thread, so it reads
 * countryResp there and either installs a CountryAdapter or shows a toast. Tapping a row reaches
 * onCountrySelected, which posts a TaxCountrySelectEvent and closes the screen.
 */
package com.melvetro.scalculator.exchange;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;
import com.melvetro.scalculator.event.TaxCountrySelectEvent;
import com.melvetro.scalculator.exchange.entity.CountryEntity;
import com.melvetro.scalculator.exchange.entity.CountryResp;

import app.config.AppConfig;
import app.currency.CountryAdapter;
import app.currency.OnCountrySelectListener;
import app.executor.BackgroundExecutor;
import app.util.GsonUtil;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ExchangeCountryActivity
        extends BaseActivity
        implements View.OnClickListener, OnCountrySelectListener {

    /**
     * Written on the background thread and read in the handler once 111 arrives; null there means
     * no response was parsed.
     */
    private CountryResp countryResp;

    public RecyclerView recyclerView;

    public CountryAdapter adapter;

    @Override
    public int provideContentView() {
        return R.layout.activity_tax_choose_three;
    }

    @Override
    public void performDataRequest() {

    }

    @Override
    public void onViewInitialized() {
        findViewById(R.id.tool_bar_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called once per view setup, so each time the views are initialized the list is fetched
        // again.
        requestCountries();
    }

    // 请求国家列表
    private void requestCountries() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(AppConfig.ExchangeHosts.host() + "/onebox/exchange/list?key=YOUR_API_KEY");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Both limits are 30000 ms, that is 30 seconds, one for reading and one for
                    // connecting.
                    conn.setReadTimeout(30000);
                    conn.setConnectTimeout(30000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Only a 200 status reads the body and sends 111; any other status goes
                    // straight to disconnect without a message.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        byte[] buffer = new byte[3 * 1024];
                        // collect raw bytes first so multi-byte characters are not split between reads
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        is.close();
                        // ByteArrayOutputStream.toString() decodes the collected bytes with the
                        // platform default charset.
                        String json = out.toString();
                        countryResp = GsonUtil.parseObject(json, CountryResp.class);
                        // Sent only after countryResp is assigned, so the handler reads the
                        // freshly parsed value.
                        handler.sendEmptyMessage(111);
                    }
                    conn.disconnect();
                } catch (Exception ex) {
                    // Failures are logged and sent as 111 with no response, which the handler
                    // shows as a network problem.
                    ex.printStackTrace();
                    handler.sendEmptyMessage(111);
                }
            }
        });
    }

    /**
     * The Handler(Callback) constructor binds to the looper of the thread running this field
     * initializer, so callbacks run where the views may be touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 111: {    //在这里进行UI操作，将结果显示到界面上
                    // A null response or empty code ends in net_check; a present code other than
                    // "0", for example "1", ends in tax_server.
                    if (countryResp != null && !TextUtils.isEmpty(countryResp.code)) {
                        if (countryResp.code.equals("0")) {
                            // This activity is passed as the selection listener, so a tapped row
                            // calls onCountrySelected below.
                            adapter = new CountryAdapter(ExchangeCountryActivity.this,
                                    countryResp.getResult().list, ExchangeCountryActivity.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            ToastUtil.show(R.string.tax_server);
                        }
                    } else {
                        ToastUtil.show(R.string.net_check);
                    }
                    break;
                }
            }
            // Returning true marks the message as handled for every what value.
            return true;
        }
    });

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is registered with this listener, so that is the one id
        // handled.
        switch (view.getId()) {
            case R.id.tool_bar_back:
                finish();
                break;
        }
    }

    @Override
    public void onCountrySelected(CountryEntity country) {
        TaxCountrySelectEvent event = new TaxCountrySelectEvent();
        event.country = country;
        // Any subscriber on the default bus receives the chosen country; the screen then closes.
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any 111 still queued so the callback does not run against views of a destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
