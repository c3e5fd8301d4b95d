// Stand-in for Baidu location's BDLocation: one position fix with its address, passed on in intents.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu's class has a public constructor and public setters such as setLatitude, but this stub has
 * neither, so a fix can be filled only from inside its package, as LocationClient and CREATOR do.
 */
public class BDLocation implements Parcelable {

    String time;
    int locType;
    double latitude;
    double longitude;
    float radius;
    String locationDescribe;
    Address address = new Address();
    List<Poi> poiList = new ArrayList<>();

    BDLocation() {
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCountry() {
        return address.country;
    }

    public String getCountryCode() {
        return address.countryCode;
    }

    public String getCity() {
        return address.city;
    }

    public String getCityCode() {
        return address.cityCode;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }

    public String getStreetNumber() {
        return address.streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public Address getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeString(locationDescribe);
        dest.writeStringArray(new String[]{address.address, address.country, address.countryCode, address.province,
                address.city, address.cityCode, address.district, address.street, address.streetNumber});
        List<String> names = new ArrayList<>();
        for (Poi poi : poiList) {
            names.add(poi.getName());
        }
        dest.writeStringList(names);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation location = new BDLocation();
            location.time = in.readString();
            location.locType = in.readInt();
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
            location.radius = in.readFloat();
            location.locationDescribe = in.readString();
            String[] a = in.createStringArray();
            location.address.address = a[0];
            location.address.country = a[1];
            location.address.countryCode = a[2];
            location.address.province = a[3];
            location.address.city = a[4];
            location.address.cityCode = a[5];
            location.address.district = a[6];
            location.address.street = a[7];
            location.address.streetNumber = a[8];
            for (String name : in.createStringArrayList()) {
                location.poiList.add(new Poi(name));
            }
            return location;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
