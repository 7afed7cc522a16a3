package standin;

import java.util.ArrayList;
import java.util.List;

/** Every part of the stand-in servers, asked in this order; the first reply that is not null answers. */
public final class Parts {
    private Parts() {
    }

    public static List<Route> routes(Store store) {
        List<Route> routes = new ArrayList<>();
        routes.add(new Backend(store));
        routes.add(new Iot(store));
        routes.add(new Pay(store));
        routes.add(new EnvelopeApi(store));
        routes.add(new MilatoHosts(store));
        routes.add(new AMapGeocode(store));
        CallSocket callSocket = new CallSocket(store);
        routes.add(callSocket);
        routes.add(new CallApi(store, callSocket));
        routes.add(new WifiDvr(store));
        routes.add(A50Device.start(store));
        CarBox.start(store);
        GaodeBox.start(store);
        return routes;
    }
}
