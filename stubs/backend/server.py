#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had: serves the routes that app.api.ApiService
calls, from data.json, and the files and images under files/ and images/.

    python3 stubs/backend/server.py [--port 8089]

Listens on 127.0.0.1 (the app's base_url setting points there). Every answer is the backend's
JSON envelope {"data": ...}. Python 3 standard library only.
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/api/app-check":
            self.send_json(DATA["apk"])
        elif url.path == "/api/search":
            keyword = parse_qs(url.query).get("keyword", [""])[0].lower()
            self.send_json([self.with_image_urls(r) for r in DATA["resources"]
                            if any(keyword in r[k].lower() for k in ("name", "category", "desc"))])
        elif url.path == "/api/ads":
            self.send_json(DATA["ads"])
        elif url.path == "/api/ad-rule":
            self.send_json(DATA["ad_rule"])
        elif url.path == "/api/tab-config":
            self.send_json(DATA["tab_config"])
        elif url.path.startswith("/storage/upload/files/"):
            self.send_file("files", url.path[len("/storage/upload/files/"):])
        elif url.path.startswith("/storage/upload/images/"):
            self.send_file("images", url.path[len("/storage/upload/images/"):])
        else:
            self.send_error(404)

    def with_image_urls(self, resource):
        """The data file names images; the app loads them by URL from this server."""
        base = "http://%s/storage/upload/images/" % self.headers.get("Host", "127.0.0.1")
        return dict(resource, images=[base + name for name in resource["images"]])

    def send_json(self, data):
        self.send_body(json.dumps({"data": data}).encode("utf-8"), "application/json")

    def send_file(self, folder, name):
        path = os.path.join(HERE, folder, os.path.basename(name))
        if not name or not os.path.isfile(path):
            self.send_error(404)
            return
        with open(path, "rb") as f:
            self.send_body(f.read(), "application/octet-stream")

    def send_body(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8089)
    port = parser.parse_args().port
    print("backend stand-in on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
