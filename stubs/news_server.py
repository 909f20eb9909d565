#!/usr/bin/env python3
"""Stand-in for the news API's v2/everything, which can't be reached from here.

Serves the articles of a JSON file (default: news-articles.json beside this script) on 127.0.0.1:
those whose title, description and content hold every word of q (case ignored), newest
publishedAt first, at most pageSize of them, in the API's answer shape.

    python3 stubs/news_server.py [PORT] [ARTICLES_FILE]

PORT 0 picks a free port. The first line printed is the port it listens on.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def everything(articles, query):
    words = query.get('q', [''])[0].lower().split()
    page_size = int(query.get('pageSize', ['20'])[0])

    def text(article):
        return ' '.join(article.get(k) or '' for k in ('title', 'description', 'content')).lower()

    found = [a for a in articles if all(w in text(a) for w in words)]
    found.sort(key=lambda a: a.get('publishedAt') or '', reverse=True)
    return {'status': 'ok', 'totalResults': len(found), 'articles': found[:page_size]}


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'news-articles.json')
    with open(path, encoding='utf-8') as f:
        articles = json.load(f)

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            if url.path == '/v2/everything':
                status, body = 200, everything(articles, parse_qs(url.query))
            else:
                status, body = 404, {'status': 'error', 'code': 'notFound', 'message': 'no such endpoint'}
            data = json.dumps(body).encode('utf-8')
            self.send_response(status)
            self.send_header('Content-Type', 'application/json; charset=utf-8')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def log_message(self, fmt, *args):
            pass

    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
