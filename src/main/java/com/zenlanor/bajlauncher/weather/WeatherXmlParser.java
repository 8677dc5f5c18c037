/*
 * SAX handler that fills a City or a ForecastData from an XML response, chosen by the task type
 * passed in. For type 1 it takes woeid and woe_name from the first place element. For type 10 it
 * gathers wind speed, current temperature, temperature unit and forecast entries stored as JSON
 * strings. The finished flag stops collecting once enough data is read, and endDocument drops the
 * result if that point was never reached, so getResult then returns null.
 */
package com.zenlanor.bajlauncher.weather;

import org.json.JSONException;
import org.json.JSONStringer;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class WeatherXmlParser extends DefaultHandler {
    /**
     * Stays null for any type other than 1 or 10, and endDocument clears it if finished is still
     * false.
     */
    private WeatherTask result;
    private boolean finished = false;
	private int type = 0;

    public WeatherXmlParser(int type) {
		this.type = type;
        switch (type) {
            case 1:
                this.result = new City();
                break;
            case 10:
                this.result = new ForecastData();
                break;
        }
    }

    public final WeatherTask getResult() {
        return result;
    }


    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
    }

    @Override
    public final void endDocument() throws SAXException {
        super.endDocument();
        // no usable data found in the document
        if (!finished)
            result = null;

    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
    }

    @Override
    public final void startDocument() throws SAXException {
        super.startDocument();

    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        switch (type) {
            case 1:
                // Later place elements are ignored because finished is set after the first one.
                if (localName.equals("place") && !finished) {
                    ((City) result).woeid = attributes.getValue("woeid");
                    ((City) result).name = attributes.getValue("woe_name");

                    finished = true;
                }
                break;
            case 10:

                // Each matching wind, condition or units element overwrites its field until
                // finished is set, so the last one before the fifth forecast wins.
                if (localName.equals("wind") && !finished) {
                    ((ForecastData) result).windSpeed = attributes.getValue("speed");
                } else if (localName.equals("condition") && !finished) {
                    ((ForecastData) result).currentTemp = attributes.getValue("temp");
                } else if (localName.equals("units") && !finished) {
                    ((ForecastData) result).tempUnit = attributes.getValue("temperature");
                } else if (localName.equals("forecast") && !finished) {

                    try {
                        // the first forecast entry is today's
                        if (((ForecastData) result).forecasts.size() == 0) {
                            ((ForecastData) result).lowTemp = attributes.getValue("low");
                            ((ForecastData) result).highTemp = attributes.getValue("high");
                            ((ForecastData) result).conditionCode = Integer.parseInt(attributes.getValue("code"));
                        }

                        // Each forecast becomes a JSON object string with day, date, low, high and
                        // code, all kept as the raw attribute strings.
                        String json = new JSONStringer().object()
                                .key("day").value(attributes.getValue("day"))
                                .key("date").value(attributes.getValue("date"))
                                .key("low").value(attributes.getValue("low"))
                                .key("high").value(attributes.getValue("high"))
                                .key("code").value(attributes.getValue("code"))
                                .endObject().toString();

                        ((ForecastData) result).forecasts.add(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Exactly five forecasts complete a type 10 parse; a document with only four
                    // leaves finished false, so endDocument returns a null result.
                    if (((ForecastData) result).forecasts.size() == 5) finished = true;
                }

                break;
        }
    }
}
