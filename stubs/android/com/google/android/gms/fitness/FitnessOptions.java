// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data types and access an app asks for. As a sign-in extension it implies the OAuth scopes
 * that cover them, which Google Sign-In (the served play-services-auth) checks and requests.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private static final String SCOPE_PREFIX = "https://www.googleapis.com/auth/fitness.";

    private final Map<DataType, Set<Integer>> access;

    private FitnessOptions(Map<DataType, Set<Integer>> access) {
        this.access = access;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<DataType, Set<Integer>> entry : access.entrySet()) {
            ArrayList<Integer> modes = new ArrayList<>(entry.getValue());
            bundle.putIntegerArrayList(entry.getKey().getName(), modes);
        }
        return bundle;
    }

    /** The fitness scopes: activity for steps and calories, location for distance. */
    @Override
    public List<Scope> getImpliedScopes() {
        Set<String> names = new LinkedHashSet<>();
        for (Map.Entry<DataType, Set<Integer>> entry : access.entrySet()) {
            String area = entry.getKey().equals(DataType.TYPE_DISTANCE_DELTA) ? "location" : "activity";
            for (int mode : entry.getValue()) {
                names.add(SCOPE_PREFIX + area + (mode == ACCESS_WRITE ? ".write" : ".read"));
            }
        }
        List<Scope> scopes = new ArrayList<>();
        for (String name : names) {
            scopes.add(new Scope(name));
        }
        return scopes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FitnessOptions && ((FitnessOptions) other).access.equals(access);
    }

    @Override
    public int hashCode() {
        return access.hashCode();
    }

    public static final class Builder {
        private final Map<DataType, Set<Integer>> access = new LinkedHashMap<>();

        /** Asks for read access to a data type. */
        public Builder addDataType(DataType dataType) {
            return addDataType(dataType, ACCESS_READ);
        }

        public Builder addDataType(DataType dataType, int accessMode) {
            if (accessMode != ACCESS_READ && accessMode != ACCESS_WRITE) {
                throw new IllegalArgumentException("valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            Set<Integer> modes = access.get(dataType);
            if (modes == null) {
                modes = new LinkedHashSet<>();
                access.put(dataType, modes);
            }
            modes.add(accessMode);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashMap<>(access));
        }
    }
}
