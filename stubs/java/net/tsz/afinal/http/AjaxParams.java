// Stand-in for afinal (net.tsz.afinal), which was only ever shipped as a jar and no registry serves:
// the form fields of a FinalHttp request; a field put with no value is left out.
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public AjaxParams(Map<String, String> source) {
        for (Map.Entry<String, String> entry : source.entrySet()) {
            if (entry.getValue() != null) {
                mParams.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    /** The fields as a URL query: k1=v1&k2=v2, each part URL-encoded in UTF-8. */
    @Override
    public String toString() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
